/*
 * Inflates one language list row and binds its flag image and name text into an
 * ItemLanguageBinding. If either view is absent, it throws with the resource name of the first
 * missing one.
 */
package app.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.ItemLanguageBinding
import com.magicfluids.jaltarex.livewallpaper.R

object ItemLanguageInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemLanguageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemLanguageBinding {
        // Passing parent while never attaching here lets the row take its layout params from
        // parent, and attaching is done by hand below.
        val view = inflater.inflate(R.layout.item_language, parent, false)
        // A true attachToParent with a null parent throws NullPointerException at the !!.
        if (attachToParent) parent!!.addView(view)
        val root = view as ConstraintLayout
        var missingId = R.id.ivLanguageFlag
        val ivLanguageFlag = ViewBindings.findChildViewById(R.id.ivLanguageFlag, view) as ImageView?
        if (ivLanguageFlag != null) {
            missingId = R.id.tvLanguageName
            val tvLanguageName = ViewBindings.findChildViewById(R.id.tvLanguageName, view) as TextView?
            if (tvLanguageName != null) {
                // root fills both the root slot and the next field, so both refer to the same
                // ConstraintLayout.
                return ItemLanguageBinding(
                    root,
                    root,
                    ivLanguageFlag,
                    tvLanguageName,
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
