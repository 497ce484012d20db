package app.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.DialogUnlockThemeBinding
import com.magicfluids.jaltarex.livewallpaper.R

class UnlockThemeInflater : Function1<LayoutInflater, DialogUnlockThemeBinding> {


  override operator fun invoke(p1: LayoutInflater): DialogUnlockThemeBinding {
    // Inflated without a parent, so layout params from the root are not applied.
    val root = p1.inflate(R.layout.dialog_unlock_theme, null, false)
    // i is set only on the failing branch and is read just before the throw.
    var i = 0
    // Inflation fails with the resource name of the first view that is missing.
    val clContainer: ConstraintLayout = ViewBindings.findChildViewById(R.id.clContainer, root) as ConstraintLayout? ?: run {
      i = R.id.clContainer
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    // clContainer, tvDescription and tvTitle must exist even though only tvWatchAds reaches the
    // binding.
    val tvDescription: TextView = ViewBindings.findChildViewById(R.id.tvDescription, root) as TextView? ?: run {
      i = R.id.tvDescription
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    val tvTitle: TextView = ViewBindings.findChildViewById(R.id.tvTitle, root) as TextView? ?: run {
      i = R.id.tvTitle
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    val tvWatchAds: AppCompatTextView = ViewBindings.findChildViewById(R.id.tvWatchAds, root) as AppCompatTextView? ?: run {
      i = R.id.tvWatchAds
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    // The root here must be a CardView, not a ConstraintLayout.
    return DialogUnlockThemeBinding(root as CardView, tvWatchAds)
  }

}
