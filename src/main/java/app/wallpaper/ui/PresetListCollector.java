/*
 * Pushes a list of presets into the fragment's themesAdapter. create stores the list on a fresh
 * instance, and invoke runs invokeSuspend straight away. The body has no suspension point, so the
 * adapter receives the list within that one call.
 */
package app.wallpaper.ui;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import app.ui2.AdModelAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PresetListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the value passed in; invokeSuspend casts it to List.
     */
    public Object presets;
    public final JaltaRexFragment fragment;

    public PresetListCollector(JaltaRexFragment jaltaRexFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PresetListCollector presetListCollector = new PresetListCollector(this.fragment, continuation);
        presetListCollector.presets = value;
        return presetListCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        List list = (List) value;
        Continuation continuation = (Continuation) completion;
        PresetListCollector presetListCollector = (PresetListCollector) create(list, continuation);
        Unit unit = Unit.INSTANCE;
        presetListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when the result is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        List list = (List) this.presets;
        AdModelAdapter adapter = this.fragment.themesAdapter;
        // When themesAdapter is null the emitted list is dropped; it is not kept or replayed here.
        if (adapter != null) {
            adapter.submitList(list);
        }
        return Unit.INSTANCE;
    }
}
