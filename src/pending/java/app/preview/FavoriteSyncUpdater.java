package app.preview;

import java.util.List;

import settings.RemoteSettings;

import app.remote.RemoteValue;

import kotlin.ResultKt;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preset.Preset;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import te.o_2;

/**
 * Updates the remote favorites list from the preset held in favoriteFlow. Nothing is written when
 * that value is null.
 */
public final class FavoriteSyncUpdater extends SuspendLambda implements Function2 {
    public final /* synthetic */ PreviewViewModel viewModel;
    public FavoriteSyncUpdater(PreviewViewModel $receiver, Continuation $completion) {
        super(2, $completion);
        this.viewModel = $receiver;
    }

    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> $completion) {
        return new FavoriteSyncUpdater(this.viewModel, $completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteSyncUpdater) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Preset removedFavorite = (Preset) this.viewModel.favoriteFlow.getValue();
        if (removedFavorite != null) {
            RemoteSettings remoteSettings = RemoteSettings.INSTANCE;
            // the stored favorite list is the sixth delegated property of the settings object
            KProperty[] properties = RemoteSettings.delegatedProperties;
            // The read and the write both go through properties[5] on favoritePresetsDelegate, so
            // this index must stay in step with that delegate.
            KProperty property = properties[5];
            RemoteValue favoritePresetsDelegate = RemoteSettings.favoritePresetsDelegate;
            // The id is stored as its decimal string, so id 42 becomes "42". The list read from
            // the delegate is combined with it by o_2.p0, and the result is written back.
            favoritePresetsDelegate.setValue(o_2.p0((List) favoritePresetsDelegate.getValue(remoteSettings, property), String.valueOf(removedFavorite.id)), properties[5]);
        }
        return Unit.INSTANCE;
    }
}
