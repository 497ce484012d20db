package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import se.z_2;

/**
 * Starts the fragment's three collectors, for themes, state and a flag, in the coroutine scope it
 * receives.
 */
public final class FluidScopeLauncher extends ye.h_2 implements ff.c_2 {
    public Object scope;
    public final JaltaRexFragment fragment;

    public FluidScopeLauncher(JaltaRexFragment jaltaRexFragment, we.g_2 continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final we.g_2 create(Object value, we.g_2 continuation) {
        FluidScopeLauncher fluidScopeLauncher = new FluidScopeLauncher(this.fragment, continuation);
        fluidScopeLauncher.scope = value;
        return fluidScopeLauncher;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        wh.a0_2 coroutineScope = (wh.a0_2) value;
        we.g_2 continuation = (we.g_2) completion;
        FluidScopeLauncher fluidScopeLauncher = (FluidScopeLauncher) create(coroutineScope, continuation);
        z_2 unit = z_2.a;
        fluidScopeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        wh.a0_2 coroutineScope = (wh.a0_2) this.scope;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // This body returns right after the three calls. Nothing here waits for the collectors or
        // checks their results.
        y0.a_2.H(coroutineScope, null, null, new CollectThemesCoroutine(jaltaRexFragment, null), 3);
        y0.a_2.H(coroutineScope, null, null, new CollectStateCoroutine(jaltaRexFragment, null), 3);
        y0.a_2.H(coroutineScope, null, null, new CollectFlagCoroutine(jaltaRexFragment, null), 3);
        return z_2.a;
    }
}
