/*
 * A dialog that cannot be cancelled and offers two choices. setupViews reads the check-internet
 * binding and gives each of its two buttons a DialogButtonListener. The quit button runs
 * onNegative and the retry button runs onPositive, and each closes the dialog first.
 */
package app.dialog;

import android.app.Activity;

import app.ui2.BaseDialog;

import com.jaltarex.livewallpapers.databinding.DialogCheckInternetBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialog extends BaseDialog {
    public final Function0 onPositive;
    public final Function0 onNegative;

    public ConfirmDialog(Activity activity, Function0 onPositive, Function0 onNegative) {
        super(activity);
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final Function1 createBindingInflater() {
        return new CheckInternetInflater();
    }

    @Override
    public final void setupViews() {
        // Back presses and outside taps cannot close it, so the user leaves it through one of the
        // two buttons.
        setCancelable(false);
        DialogCheckInternetBinding binding = (DialogCheckInternetBinding) getBinding();
        // Mode 0 routes to onNegative; mode 1, like any nonzero mode, routes to onPositive.
        binding.tvQuitApp.setOnClickListener(new DialogButtonListener(this, 0));
        binding.tvRetry.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
