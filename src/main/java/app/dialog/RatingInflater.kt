/*
 * Inflates the rating dialog layout and resolves its five required children by id, throwing a
 * NullPointerException that carries the resource name of the first one not found. The returned
 * binding holds the ConstraintLayout root, etFeedback, rbRate and tvSubmit; tvDescription and
 * tvTitle are only checked for presence.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.DialogRatingBinding
import com.magicfluids.jaltarex.livewallpaper.R

class RatingInflater : Function1<LayoutInflater, DialogRatingBinding> {
  override fun invoke(inflater: LayoutInflater): DialogRatingBinding {
    val root = inflater.inflate(R.layout.dialog_rating, null, false)
    // missingId is set only on the failing branch and is read just before the throw.
    var missingId = 0
    // When the lookup returns null, run records the id and evaluates to null, so the next elvis
    // throws; for example a layout without etFeedback fails here before rbRate is looked up.
    val etFeedback: EditText = ViewBindings.findChildViewById(R.id.etFeedback, root) as EditText? ?: run {
      missingId = R.id.etFeedback
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    val rbRate: RatingBar = ViewBindings.findChildViewById(R.id.rbRate, root) as RatingBar? ?: run {
      missingId = R.id.rbRate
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
    val tvSubmit: TextView = ViewBindings.findChildViewById(R.id.tvSubmit, root) as TextView? ?: run {
      missingId = R.id.tvSubmit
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
    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    return DialogRatingBinding(root as ConstraintLayout, etFeedback, rbRate, tvSubmit)
  }
}
