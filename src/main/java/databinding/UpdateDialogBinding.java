/*
 * Holds the update dialog's ConstraintLayout root and its two AppCompatButtons.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_app_update. */
public final class UpdateDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton laterButton;
    public final AppCompatButton submitButton;

    /**
     * Both buttons share a type, so their order in the call decides which field gets which button.
     */
    public UpdateDialogBinding(ConstraintLayout root, AppCompatButton laterButton, AppCompatButton submitButton) {
        this.root = root;
        this.laterButton = laterButton;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
