package com.magicfluids.jaltarex.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of activity_haki_crash_handler. */
public final class ActivityHakiCrashHandlerBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etUserFeedback;
    public final Button btnRestartApp;
    public final TextView tvErrorDetails;

    private ActivityHakiCrashHandlerBinding(LinearLayout root) {
        this.root = root;
        this.etUserFeedback = root.findViewById(R.id.etUserFeedback);
        this.btnRestartApp = root.findViewById(R.id.btnRestartApp);
        this.tvErrorDetails = root.findViewById(R.id.tvErrorDetails);
    }

    public static ActivityHakiCrashHandlerBinding inflate(LayoutInflater inflater) {
        return new ActivityHakiCrashHandlerBinding((LinearLayout) inflater.inflate(R.layout.activity_haki_crash_handler, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
