/*
 * Keeps activity.userFeedback equal to the feedback field's current text after each edit;
 * CrashActionListener reads it for the crash report event and the details dialog.
 */
package app.crash;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.haki.system.HakiCrashHandlerActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final HakiCrashHandlerActivity activity;

    public FeedbackTextWatcher(HakiCrashHandlerActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        this.activity.userFeedback = String.valueOf(editable);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
