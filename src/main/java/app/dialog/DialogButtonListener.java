/*
 * Click handler for ConfirmDialog's two buttons. Mode 0 closes the dialog and calls onNegative,
 * and any other mode closes it and calls onPositive.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog showing = null;
        ConfirmDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                {
                    // Dismisses only while the dialog is showing, but the callback below runs
                    // either way, so a click that arrives after dismissal still fires it.
                    if (dialog.isShowing()) {
                        showing = dialog;
                    }
                    if (showing != null) {
                        showing.dismiss();
                    }
                    // The dialog is already closed when the callback runs, so the callback never
                    // sees it on screen.
                    dialog.onNegative.invoke();
                    return;
                }
            default:
                {
                    if (dialog.isShowing()) {
                        showing = dialog;
                    }
                    if (showing != null) {
                        showing.dismiss();
                    }
                    dialog.onPositive.invoke();
                    return;
                }
        }
    }
}
