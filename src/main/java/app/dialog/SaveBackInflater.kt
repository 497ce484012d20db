package app.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.DialogSaveBackBinding
import com.magicfluids.jaltarex.livewallpaper.R

class SaveBackInflater :  Function1<LayoutInflater, DialogSaveBackBinding> {
  override fun invoke(p1: LayoutInflater): DialogSaveBackBinding {
    // Inflated without a parent, so layout params from the root are not applied.
    val root = p1.inflate(R.layout.dialog_save_back, null, false)
    // i is set only on the failing branch and is read just before the throw.
    var i = 0

    // A missing view throws NullPointerException naming its resource.
    val tvBackNow: TextView = ViewBindings.findChildViewById(R.id.tvBackNow, root) as TextView? ?: run {
      i = R.id.tvBackNow
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    val tvSaveBack: TextView = ViewBindings.findChildViewById(R.id.tvSaveBack, root) as TextView? ?: run {
      i = R.id.tvSaveBack
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    // tvTitle must exist even though the binding does not keep it.
    val tvTitle: TextView = ViewBindings.findChildViewById(R.id.tvTitle, root) as TextView? ?: run {
      i = R.id.tvTitle
      null
    } ?: throw NullPointerException(
      "Missing required view with ID: ".plus(root.resources.getResourceName(i)),
    )
    // The root must be a ConstraintLayout, or the cast throws.
    return DialogSaveBackBinding(root as ConstraintLayout, tvBackNow, tvSaveBack)
  }

}
