/*
 * Starts three sibling coroutines in the CoroutineScope it is given, which collect the fragment's
 * themes, state and flag through helper functions. create stores the scope on a fresh instance,
 * and invoke runs invokeSuspend at once. Because launch returns without waiting, the three
 * collectors run concurrently, and the call ends as soon as they are started.
 */
package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FluidScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed in; it must be a CoroutineScope, since invokeSuspend casts
     * it.
     */
    public Object scope;
    public final JaltaRexFragment fragment;

    public FluidScopeLauncher(JaltaRexFragment jaltaRexFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FluidScopeLauncher fluidScopeLauncher = new FluidScopeLauncher(this.fragment, continuation);
        fluidScopeLauncher.scope = value;
        return fluidScopeLauncher;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        FluidScopeLauncher fluidScopeLauncher = (FluidScopeLauncher) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        fluidScopeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // Each launch uses EmptyCoroutineContext and default start, so each child takes its
        // dispatcher and job from the scope and is cancelled with it. Unless the scope uses a
        // supervisor job, a failure in one collector also cancels the other two.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CollectThemesCoroutineKt.collectThemes(jaltaRexFragment, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CollectStateCoroutineKt.collectState(jaltaRexFragment, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CollectFlagCoroutineKt.collectFlag(jaltaRexFragment, cont));
        return Unit.INSTANCE;
    }
}
