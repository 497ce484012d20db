/*
 * Shows the unlock-theme dialog and, while it is open, runs an AdsCountdownCoroutine in the
 * activity's lifecycle scope. The dialog also keeps an integer MutableStateFlow that starts at 3.
 * The watch-ads button goes to ClickDispatcher with action 8. onStop cancels the countdown job, so
 * the countdown never runs longer than the dialog. onDismiss keeps the thunk passed to the
 * constructor for other code to call.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dispatch.ClickDispatcher;
import app.tasks.ActionThunk;
import app.ui2.BaseDialog;
import kotlin.jvm.functions.Function1;

import com.jaltarex.livewallpapers.databinding.DialogUnlockThemeBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class JobDialog extends BaseDialog {
    /**
     * Stays null until setupViews runs, which is why onStop checks it before cancelling.
     */
    public Job job;
    public final FragmentActivity activity;
    public final Function0 onDismiss;
    public final MutableStateFlow<Integer> state;

    public JobDialog(FragmentActivity activity, ActionThunk onDismiss) {
        super(activity);
        this.activity = activity;
        this.onDismiss = onDismiss;
        // Each dialog instance gets its own flow, starting at 3.
        state = StateFlowKt.MutableStateFlow(3);
    }

    @Override
    public final Function1 createBindingInflater() {
        return new UnlockThemeInflater();
    }

    @Override
    public final void setupViews() {
        // The job is kept in a field so onStop can cancel it. It runs in the activity's scope, not
        // the dialog's.
        job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdsCountdownCoroutine(this).run(continuation));
        DialogUnlockThemeBinding binding = (DialogUnlockThemeBinding) getBinding();
        binding.tvWatchAds.setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    public final void onStop() {
        // A local copy lets the null check and the cancel act on the same reference.
        Job job = this.job;
        if (job != null) {
            // Without this cancel, the activity scope would keep the countdown alive after the
            // dialog stops, until the activity itself is destroyed.
            job.cancel(null);
        }
        super.onStop();
    }
}
