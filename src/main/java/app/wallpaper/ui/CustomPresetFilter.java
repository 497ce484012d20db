/*
 * Publishes to the view model's presetsState only the presets whose typePreset is not
 * PresetType.CUSTOM. create makes a fresh instance holding the incoming list, and invoke runs
 * invokeSuspend on that instance at once. The body has no suspension point, so the filtering
 * finishes within that one call.
 */
package app.wallpaper.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import preset.Preset;
import preset.PresetType;

public final class CustomPresetFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the value passed in; invokeSuspend casts it to List, so any other value
     * fails there.
     */
    public Object presets;
    public final PresetViewModel viewModel;

    public CustomPresetFilter(PresetViewModel presetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = presetViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CustomPresetFilter customPresetFilter = new CustomPresetFilter(this.viewModel, continuation);
        customPresetFilter.presets = value;
        return customPresetFilter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        List list = (List) value;
        Continuation continuation = (Continuation) completion;
        CustomPresetFilter customPresetFilter = (CustomPresetFilter) create(list, continuation);
        Unit unit = Unit.INSTANCE;
        customPresetFilter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when the resumed result is a failure; invoke always passes Unit, which
        // goes through.
        ResultKt.throwOnFailure(result);
        Iterable presets = (List) this.presets;
        MutableStateFlow presetsState = this.viewModel.presetsState;
        // Keep every preset that is not a custom one
        ArrayList list = new ArrayList<>();
        for (Object item : presets) {
            if (((Preset) item).typePreset != PresetType.CUSTOM) {
                list.add(item);
            }
        }
        // The filtered list replaces the previous state value as a whole, so an empty input, or
        // one holding only custom presets, publishes an empty list.
        presetsState.setValue(list);
        return Unit.INSTANCE;
    }
}
