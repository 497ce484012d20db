/*
 * Builds the check-internet dialog binding by inflating its layout and finding each required child
 * by id, failing fast with a NullPointerException that names the first missing id. Five children
 * are looked up, but only the root, tvQuitApp and tvRetry go into the returned binding; the other
 * three are checked for presence alone.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.DialogCheckInternetBinding
import com.magicfluids.jaltarex.livewallpaper.R

class CheckInternetInflater :Function1<LayoutInflater, DialogCheckInternetBinding> {
  override fun invoke(inflater: LayoutInflater): DialogCheckInternetBinding {
    // Passing a null parent with attachToRoot false leaves the inflated tree detached; lookups run
    // in declaration order, so only the first absent view is reported.
    val root = inflater.inflate(R.layout.dialog_check_internet, null, false)
    // missingId is set only on the failing branch and is read just before the throw.
    var missingId = 0
    // The run block yields null, so the second elvis reaches the throw; a view that exists but has
    // another type fails the cast instead.
    val ivDisconnect: ImageView = ViewBindings.findChildViewById(R.id.ivDisconnect, root) as ImageView? ?: run {
      missingId = R.id.ivDisconnect
      null
    } ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    val tvDescription: TextView = ViewBindings.findChildViewById(R.id.tvDescription, root) as TextView? ?: run {
      missingId = R.id.tvDescription
      null
    } ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    val tvNoInternetConnection: TextView = ViewBindings.findChildViewById(R.id.tvNoInternetConnection, root) as TextView? ?: run {
      missingId = R.id.tvNoInternetConnection
      null
    } ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    val tvQuitApp: TextView = ViewBindings.findChildViewById(R.id.tvQuitApp, root) as TextView? ?: run {
      missingId = R.id.tvQuitApp
      null
    } ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    val tvRetry: TextView = ViewBindings.findChildViewById(R.id.tvRetry, root) as TextView? ?: run {
      missingId = R.id.tvRetry
      null
    } ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    return DialogCheckInternetBinding(root as ConstraintLayout, tvQuitApp, tvRetry)
  }
}
