package app.wallpaper.ui;

import java.util.ArrayList;
import java.util.List;

import se.z_2;

import zh.l1_2;

import preset.Preset;
import preset.PresetType;

/**
 * Publishes the emitted presets to presetsState with every CUSTOM one removed.
 */
public final class CustomPresetFilter extends ye.h_2 implements ff.c_2 {
    public Object presets;
    public final PresetViewModel viewModel;

    public CustomPresetFilter(PresetViewModel presetViewModel, we.g_2 continuation) {
        super(2, continuation);
        this.viewModel = presetViewModel;
    }

    @Override
    public final we.g_2 create(Object value, we.g_2 continuation) {
        CustomPresetFilter customPresetFilter = new CustomPresetFilter(this.viewModel, continuation);
        customPresetFilter.presets = value;
        return customPresetFilter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        List list = (List) value;
        we.g_2 continuation = (we.g_2) completion;
        CustomPresetFilter customPresetFilter = (CustomPresetFilter) create(list, continuation);
        z_2 unit = z_2.a;
        customPresetFilter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        Iterable presets = (List) this.presets;
        l1_2 presetsState = this.viewModel.presetsState;
        // Keep every preset that is not a custom one
        ArrayList list = new ArrayList<>();
        // Order is kept. Example: [A, B custom, C] becomes [A, C]. An empty or all-custom list
        // publishes an empty list.
        for (Object item : presets) {
            if (((Preset) item).type != PresetType.CUSTOM) {
                list.add(item);
            }
        }
        presetsState.j(list);
        return z_2.a;
    }
}
