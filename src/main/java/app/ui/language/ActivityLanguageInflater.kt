/*
 * Inflates the language screen layout without a parent and binds its four required child views
 * into an ActivityLanguageBinding. Each child is looked up in a fixed order, and the nested checks
 * return only when all four are found. Otherwise it throws, naming the first view that is missing.
 */
package app.ui.language

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import com.jaltarex.livewallpapers.views.layout.AutoInsetsConstraintLayout
import com.magicfluids.jaltarex.livewallpaper.R

object ActivityLanguageInflater : Function1<LayoutInflater, ActivityLanguageBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityLanguageBinding {
        // With a null parent and attach false, the root's layout params from XML are not resolved
        // against any container.
        val root = inflater.inflate(R.layout.activity_language, null, false)
        // missingId moves forward before each lookup, so it ends up holding the ID that failed.
        // For example, if ivTick is absent, it stays R.id.ivTick.
        var missingId = R.id.adsContainer
        val adsContainer = ViewBindings.findChildViewById(R.id.adsContainer, root) as HakiAdView?
        if (adsContainer != null) {
            missingId = R.id.ivBackButton
            val ivBackButton = ViewBindings.findChildViewById(R.id.ivBackButton, root) as ImageView?
            if (ivBackButton != null) {
                missingId = R.id.ivTick
                val ivTick = ViewBindings.findChildViewById(R.id.ivTick, root) as ImageView?
                if (ivTick != null) {
                    missingId = R.id.rvLanguages
                    val rvLanguages = ViewBindings.findChildViewById(R.id.rvLanguages, root) as RecyclerView?
                    if (rvLanguages != null) {
                        // The cast throws ClassCastException if the layout root is not an
                        // AutoInsetsConstraintLayout.
                        return ActivityLanguageBinding(
                            root as AutoInsetsConstraintLayout,
                            adsContainer,
                            ivBackButton,
                            ivTick,
                            rvLanguages,
                        )
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message ends in the
        // form id/ivTick.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
