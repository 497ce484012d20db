/*
 * Copies the crash report to the clipboard when the dialog's Copy button is pressed, then confirms
 * with a short toast.
 */
package app.crash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.haki.system.HakiCrashHandlerActivity;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final HakiCrashHandlerActivity activity;
    public final String details;

    public ClipboardCopyListener(HakiCrashHandlerActivity activity, String details) {
        this.activity = activity;
        this.details = details;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.activity;
        Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The instanceof test also yields null when getSystemService returns null, so no cast can
        // fail; without a ClipboardManager nothing is copied and no toast is shown.
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Error details", this.details));
            Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
        }
    }
}
