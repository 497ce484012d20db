/*
 * Inflates the save-and-go-back dialog layout and returns a binding of its ConstraintLayout root
 * with tvBackNow and tvSaveBack, after confirming those two and tvTitle are present. Lookups run
 * in order, and the first missing view stops the build with a NullPointerException naming its id.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.DialogSaveBackBinding
import com.magicfluids.jaltarex.livewallpaper.R

class SaveBackInflater :  Function1<LayoutInflater, DialogSaveBackBinding> {
  override fun invoke(inflater: LayoutInflater): DialogSaveBackBinding {
    val root = inflater.inflate(R.layout.dialog_save_back, null, false)
    // missingId is set only on the failing branch and is read just before the throw.
    var missingId = 0

    // Each lookup falls through run, which stores the id and returns null, to the throw; a found
    // view skips both.
    val tvBackNow: TextView = ViewBindings.findChildViewById(R.id.tvBackNow, root) as TextView? ?: run {
      missingId = R.id.tvBackNow
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
    )
    val tvSaveBack: TextView = ViewBindings.findChildViewById(R.id.tvSaveBack, root) as TextView? ?: run {
      missingId = R.id.tvSaveBack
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
    // Casting the root fails with ClassCastException unless the layout's top view is a
    // ConstraintLayout.
    return DialogSaveBackBinding(root as ConstraintLayout, tvBackNow, tvSaveBack)
  }

}
