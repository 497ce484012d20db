/*
 * Saves the fragment's current Config as a new custom preset by asking the renderer for a capture
 * under a numbered name. An ActionDispatcher that carries the fragment and the callback handles
 * the result. create ignores its value and copies only the fragment and the callback, and invoke
 * runs the body at once without suspending.
 */
package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.magicfluids.Config;

import app.ads.ActionDispatcher;
import app.fluid.WallpaperRenderer;
import prefs.AppPrefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveCustomPresetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final JaltaRexFragment fragment;

    public SaveCustomPresetAction(JaltaRexFragment jaltaRexFragment, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
        this.callback = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveCustomPresetAction(this.fragment, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        SaveCustomPresetAction saveCustomPresetAction = (SaveCustomPresetAction) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        saveCustomPresetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JaltaRexFragment jaltaRexFragment = this.fragment;
        WallpaperRenderer renderer = jaltaRexFragment.renderer;
        // With no renderer the body does nothing: the counter stays as it was and the callback is
        // never passed on.
        if (renderer != null) {
            Config config = jaltaRexFragment.config;
            jaltaRexFragment.getViewModel();
            // Take the current preset id and advance the stored counter
            AppPrefs presetIdStore = AppPrefs.INSTANCE;
            long presetId = presetIdStore.getPresetCounter();
            long nextId = presetIdStore.getPresetCounter() + 1L;
            // Example: a stored counter of 5 names the capture custom_preset_5 and leaves 6
            // stored, so the next save uses custom_preset_6.
            presetIdStore.setPresetCounter(nextId);
            // The counter is advanced before the capture is requested, so this number stays used
            // even if the capture later fails.
            renderer.requestCapture(config, "custom_preset_" + presetId, new ActionDispatcher(17, jaltaRexFragment, this.callback));
        }
        return Unit.INSTANCE;
    }
}
