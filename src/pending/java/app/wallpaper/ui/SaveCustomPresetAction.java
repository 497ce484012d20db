package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.magicfluids.Config;

import app.ads.ActionDispatcher;
import app.fluid.WallpaperRenderer;
import app.prefs.PresetIdStore;

import se.z_2;

/**
 * Captures the current config under a freshly numbered custom preset name. It hands the callback
 * on through the capture's dispatcher.
 */
public final class SaveCustomPresetAction extends ye.h_2 implements ff.c_2 {
    public final ff.a_2 callback;
    public final JaltaRexFragment fragment;

    public SaveCustomPresetAction(JaltaRexFragment jaltaRexFragment, ff.a_2 action, we.g_2 continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
        this.callback = action;
    }

    @Override
    public final we.g_2 create(Object value, we.g_2 continuation) {
        return new SaveCustomPresetAction(this.fragment, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        wh.a0_2 coroutineScope = (wh.a0_2) value;
        we.g_2 continuation = (we.g_2) completion;
        SaveCustomPresetAction saveCustomPresetAction = (SaveCustomPresetAction) create(coroutineScope, continuation);
        z_2 unit = z_2.a;
        saveCustomPresetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        JaltaRexFragment jaltaRexFragment = this.fragment;
        WallpaperRenderer renderer = jaltaRexFragment.renderer;
        // Without a renderer nothing happens: no id is taken and the callback is never reached.
        if (renderer != null) {
            Config config = jaltaRexFragment.config;
            jaltaRexFragment.getViewModel();
            // Take the current preset id and advance the stored counter
            PresetIdStore presetIdStore = PresetIdStore.INSTANCE;
            // Example: a stored counter of 7 names the capture "custom_preset_7" and stores 8, so
            // the next save gets a different name.
            long presetId = presetIdStore.getNextId();
            long nextId = presetIdStore.getNextId() + 1L;
            lf.u_2 property = PresetIdStore.delegatedProperties[4];
            Long nextIdValue = nextId;
            PresetIdStore.nextIdDelegate.setValue(nextIdValue, property);
            renderer.requestCapture(config, "custom_preset_" + presetId, new ActionDispatcher(17, jaltaRexFragment, this.callback));
        }
        return z_2.a;
    }
}
