package app.dialog;

import androidx.fragment.app.m0_2;

import app.dispatch.ClickDispatcher;
import app.tasks.ActionThunk;
import app.ui2.BaseDialog;

import databinding.DialogUnlockThemeBinding;

import wh.c0_2;
import wh.v1_2;

import zh.l1_2;
import zh.m1_2;

/**
 * Dialog that starts a job when its views are set up and cancels that job on stop.
 */
public final class JobDialog extends BaseDialog {
    public v1_2 job;
    public final m0_2 fragment;
    public final ff.a_2 onDismiss;
    public final l1_2 state;

    public JobDialog(m0_2 fragment, ActionThunk onDismiss) {
        super(fragment);
        this.fragment = fragment;
        this.onDismiss = onDismiss;
        state = m1_2.a(3);
    }

    @Override
    public final ff.b_2 createBindingInflater() {
        return DialogUnlockThemeInflater.instance;
    }

    @Override
    public final void setupViews() {
        // The job is kept in a field so onStop can cancel it. It runs in the fragment's scope, not
        // the dialog's.
        job = y0.a_2.H(c0_2.r(fragment), null, null, new AdsCountdownCoroutine(this, null), 3);
        DialogUnlockThemeBinding binding = (DialogUnlockThemeBinding) getBinding();
        ClickDispatcher listener = new ClickDispatcher(this, 8);
        binding.btnOk.setOnClickListener(listener);
    }

    @Override
    public final void onStop() {
        wh.m1_2 job = this.job;
        // The job is null if the dialog stops before setupViews has run, and then there is nothing
        // to cancel.
        if (job != null) {
            job.e(null);
        }
        super.onStop();
    }
}
