/*
 * When the loading dialog is shown, finds its progress text view and posts a ProgressPostRunnable
 * to it, so that work runs later on the UI thread, once the dialog's views exist.
 */
package app.loading;

import android.content.DialogInterface;
import android.widget.TextView;

import com.magicfluids.jaltarex.livewallpaper.R;

import runnables.ProgressPostRunnable;

public final class ProgressShowListener implements DialogInterface.OnShowListener {
    public final LoadingDialog dialog;
    public ProgressShowListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        LoadingDialog loadingDialog = this.dialog;
        TextView textView = (TextView) loadingDialog.findViewById(R.id.tvProgress);
        // A dialog layout without the progress view skips the update instead of failing.
        if (textView != null) {
            textView.post(new ProgressPostRunnable(14, textView, loadingDialog));
        }
    }
}
