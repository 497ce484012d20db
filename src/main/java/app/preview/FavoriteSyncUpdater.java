package app.preview;

import java.util.List;

import prefs.AppPrefs;

import kotlin.ResultKt;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preset.Preset;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.collections.SetsKt;

/**
 * Adds the preset held in presetFlow to the unlocked ids in the preferences. Nothing is written
 * when that value is null.
 */
public final class FavoriteSyncUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ PreviewViewModel viewModel;
    public FavoriteSyncUpdater(PreviewViewModel $receiver, Continuation $completion) {
        super(2, $completion);
        this.viewModel = $receiver;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation<?> $completion) {
        return new FavoriteSyncUpdater(this.viewModel, $completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteSyncUpdater) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        Preset preset = (Preset) this.viewModel.presetFlow.getValue();
        if (preset != null) {
            // The id is stored as its decimal string, so id 42 becomes "42". The unlocked ids read
            // from the preferences are combined with it, and the result is written back.
            AppPrefs.INSTANCE.setUnlockedIds(SetsKt.plus(AppPrefs.INSTANCE.getUnlockedIds(), String.valueOf(preset.id)));
        }
        return Unit.INSTANCE;
    }
}
