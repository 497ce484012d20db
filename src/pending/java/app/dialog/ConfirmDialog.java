package app.dialog;

import android.app.Activity;

import app.ui2.BaseDialog;

import callbacks.ConfirmAction;

import databinding.DialogCheckInternetBinding;

/**
 * Two-button dialog. Each button closes it and runs its own action.
 */
public final class ConfirmDialog extends BaseDialog {
    public final ff.a_2 onPositive;
    public final ff.a_2 onNegative;

    public ConfirmDialog(Activity activity, ConfirmAction onPositive, ConfirmAction onNegative) {
        super(activity);
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final ff.b_2 createBindingInflater() {
        return CheckInternetInflator.instance;
    }

    @Override
    public final void setupViews() {
        // Back presses and outside taps cannot close it, so the user can leave only through one of
        // the buttons.
        setCancelable(false);
        DialogCheckInternetBinding binding = (DialogCheckInternetBinding) getBinding();
        // Mode 0 binds Cancel to onNegative. Mode 1 binds Accept to onPositive.
        DialogButtonListener negativeListener = new DialogButtonListener(this, 0);
        binding.btnCancel.setOnClickListener(negativeListener);
        DialogCheckInternetBinding binding1 = (DialogCheckInternetBinding) getBinding();
        DialogButtonListener positiveListener = new DialogButtonListener(this, 1);
        binding1.btnAccept.setOnClickListener(positiveListener);
    }
}
