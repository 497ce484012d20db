package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import app.ui2.AdModelAdapter;

import java.util.List;

import se.z_2;

/**
 * Pushes each emitted preset list into the themes tab adapter.
 */
public final class PresetListCollector extends ye.h_2 implements ff.c_2 {
    public Object presets;
    public final JaltaRexFragment fragment;

    public PresetListCollector(JaltaRexFragment jaltaRexFragment, we.g_2 continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final we.g_2 create(Object value, we.g_2 continuation) {
        PresetListCollector presetListCollector = new PresetListCollector(this.fragment, continuation);
        presetListCollector.presets = value;
        return presetListCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        List list = (List) value;
        we.g_2 continuation = (we.g_2) completion;
        PresetListCollector presetListCollector = (PresetListCollector) create(list, continuation);
        z_2 unit = z_2.a;
        presetListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        List list = (List) this.presets;
        AdModelAdapter adapter = this.fragment.themesTab;
        // When themesTab is null the emitted list is dropped; it is not kept or replayed here.
        if (adapter != null) {
            adapter.submitList(list);
        }
        return z_2.a;
    }
}
