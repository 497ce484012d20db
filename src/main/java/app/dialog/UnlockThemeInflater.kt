/*
 * Inflates the unlock-theme dialog, verifies four required children by id and returns a binding of
 * the CardView root and tvWatchAds. AdsCountdownCoroutine reads that binding's tvWatchAds to write
 * its per-second countdown label, so this view must be present and must be an AppCompatTextView.
 * Any absent child throws a NullPointerException naming its resource.
 */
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


  override operator fun invoke(inflater: LayoutInflater): DialogUnlockThemeBinding {
    val root = inflater.inflate(R.layout.dialog_unlock_theme, null, false)
    // missingId is set only on the failing branch and is read just before the throw.
    var missingId = 0
    // clContainer is a nested ConstraintLayout; here the root itself is a CardView, unlike the
    // other dialog layouts.
    val clContainer: ConstraintLayout = ViewBindings.findChildViewById(R.id.clContainer, root) as ConstraintLayout? ?: run {
      missingId = R.id.clContainer
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    val tvDescription: TextView = ViewBindings.findChildViewById(R.id.tvDescription, root) as TextView? ?: run {
      missingId = R.id.tvDescription
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    val tvTitle: TextView = ViewBindings.findChildViewById(R.id.tvTitle, root) as TextView? ?: run {
      missingId = R.id.tvTitle
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    val tvWatchAds: AppCompatTextView = ViewBindings.findChildViewById(R.id.tvWatchAds, root) as AppCompatTextView? ?: run {
      missingId = R.id.tvWatchAds
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    // clContainer, tvDescription and tvTitle serve only as presence checks; the root cast throws
    // ClassCastException if the top view is not a CardView.
    return DialogUnlockThemeBinding(root as CardView, tvWatchAds)
  }

}
