/*
 * A coroutine step that moves the view model's stateFlow to the LoadState given at construction.
 * create ignores its value and copies the view model and the target state. invokeSuspend sets the
 * flow in a compare-and-set loop without suspending.
 */
package app.preview;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class PreviewStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ PreviewViewModel viewModel;
    /**
     * Target state, fixed at construction and carried by create into each new instance.
     */
    public final /* synthetic */ LoadState expected;
    public PreviewStateUpdater(PreviewViewModel $receiver, LoadState $expected, Continuation $completion) {
        super(2, $completion);
        this.viewModel = $receiver;
        this.expected = $expected;
    }

    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> $completion) {
        return new PreviewStateUpdater(this.viewModel, this.expected, $completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((PreviewStateUpdater) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        Object value;
        // retry until the new state is swapped in atomically
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, this.expected));
        return Unit.INSTANCE;
    }
}
