/*
 * Holds the suspension state of PreviewViewModel.load. When resumed, it stores the incoming
 * result, marks label, and calls load again with 0 and this object.
 */
package app.preview;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewViewModelContinuation extends ContinuationImpl {
    public PreviewViewModel savedViewModel;
    public /* synthetic */ Object result;
    public /* synthetic */ int label;
    public final /* synthetic */ PreviewViewModel viewModel;

    public PreviewViewModelContinuation(PreviewViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the sign bit of label while its low bits stay the same; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.load(0, this);
    }
}
