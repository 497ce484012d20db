/*
 * Click handler for the two update dialog buttons: type 0 just dismisses the dialog, and every
 * other type routes the click through AdEventHelper.showAdThen with a LambdaDispatcher bound to
 * the dialog.
 */
package app.update;

import android.view.View;

import ads.inline.LambdaDispatcher;

public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final UpdateDialog dialog;

    public DialogButtonListener(UpdateDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                com.bumptech.glide.AdEventHelper.showAdThen("scAppUpdateDialog_Update_CLICK", null, new LambdaDispatcher(this.dialog, 3), 6);
                return;
        }
    }
}
