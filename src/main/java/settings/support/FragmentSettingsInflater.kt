/*
 * Inflates the settings layout into a SettingsBinding, looking up each view by ID and failing fast
 * when one is absent. The companion holds one shared instance that callers can pass wherever a
 * three-argument inflate function is expected. invoke inflates detached, attaches by hand only
 * when asked, and resolves every ID through findRequiredView. It then hands the root and a subset
 * of the found views to the SettingsBinding constructor.
 */
package settings.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SettingsBinding
import com.android.haki.update.HakiAppUpdateVersionView
import com.google.android.material.imageview.ShapeableImageView
import com.magicfluids.jaltarex.livewallpaper.R
import app.util.ViewBindings

/** Inflates fragment_settings and binds it, failing on the first missing view. */
class FragmentSettingsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsBinding> {
    companion object {
        @JvmField
        val INFLATE_FUNCTION = FragmentSettingsInflater()
    }

    /**
     * Returns a binding whose root is the inflated layout; throws NullPointerException if any
     * listed ID is missing.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SettingsBinding {
        // Inflates with attachToParent false so inflate returns the layout root itself rather than
        // the parent, which the ConstraintLayout cast at construction relies on.
        val root = layoutInflater.inflate(R.layout.fragment_settings, parent, false)
        if (attachToParent) {
            // The !! makes attachToParent true with a null parent fail here, before any lookups
            // run.
            parent!!.addView(root)
        }
        // Every lookup runs even for views not stored in the binding, so removing any of these IDs
        // from the layout makes inflation throw.
        val clHome = root.findRequiredView<ConstraintLayout>(R.id.clHome)
        val clLanguage = root.findRequiredView<ConstraintLayout>(R.id.clLanguage)
        val clPolicy = root.findRequiredView<ConstraintLayout>(R.id.clPolicy)
        val clPremium = root.findRequiredView<ConstraintLayout>(R.id.clPremium)
        val clRateUs = root.findRequiredView<ConstraintLayout>(R.id.clRateUs)
        val clShare = root.findRequiredView<ConstraintLayout>(R.id.clShare)
        val hakiAppUpdateVersionView = root.findRequiredView<HakiAppUpdateVersionView>(R.id.hakiAppUpdateVersionView)
        val ivBack = root.findRequiredView<ImageView>(R.id.ivBack)
        val ivHome = root.findRequiredView<ImageView>(R.id.ivHome)
        val ivLanguage = root.findRequiredView<ImageView>(R.id.ivLanguage)
        val ivLogoApp = root.findRequiredView<ShapeableImageView>(R.id.ivLogoApp)
        val ivPolicy = root.findRequiredView<ImageView>(R.id.ivPolicy)
        val ivPremium = root.findRequiredView<ImageView>(R.id.ivPremium)
        val ivRateUs = root.findRequiredView<ImageView>(R.id.ivRateUs)
        val ivShare = root.findRequiredView<ImageView>(R.id.ivShare)
        val tvAppName = root.findRequiredView<TextView>(R.id.tvAppName)
        val tvHome = root.findRequiredView<TextView>(R.id.tvHome)
        val tvLanguage = root.findRequiredView<TextView>(R.id.tvLanguage)
        val tvPolicy = root.findRequiredView<TextView>(R.id.tvPolicy)
        val tvPremium = root.findRequiredView<TextView>(R.id.tvPremium)
        val tvRateUs = root.findRequiredView<TextView>(R.id.tvRateUs)
        val tvShare = root.findRequiredView<TextView>(R.id.tvShare)
        val vDividerHome = root.findRequiredView<View>(R.id.vDividerHome)
        val vDividerIAP = root.findRequiredView<View>(R.id.vDividerIAP)
        val vDividerLanguage = root.findRequiredView<View>(R.id.vDividerLanguage)
        val vDividerPolicy = root.findRequiredView<View>(R.id.vDividerPolicy)
        val vDividerRateUs = root.findRequiredView<View>(R.id.vDividerRateUs)
        val vDividerShare = root.findRequiredView<View>(R.id.vDividerShare)
        // Only the root, the six row containers, the back button, the app-name text and the six
        // dividers go into the binding; the other lookups serve only as presence checks. The root
        // cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return SettingsBinding(
            root as ConstraintLayout,
            clHome,
            clLanguage,
            clPolicy,
            clPremium,
            clRateUs,
            clShare,
            ivBack,
            tvAppName,
            vDividerHome,
            vDividerIAP,
            vDividerLanguage,
            vDividerPolicy,
            vDividerRateUs,
            vDividerShare
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findRequiredView(id: Int): T {
    // Casts the child found for id to T without checking its type; a null result throws
    // NullPointerException whose message ends with the full resource name of the missing ID.
    return ViewBindings.findChildViewById(id, this) as T?
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
