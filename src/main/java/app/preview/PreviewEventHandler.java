/*
 * A coroutine step that receives FavoritesState values for the preview fragment and passes the
 * favorite list of a success state to the fragment's PremiumAdapter. invoke builds a new instance
 * through create, which stores the incoming value in state. It then runs invokeSuspend to
 * completion without suspending.
 */
package app.preview;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;

import app.ui.presets.FavoritesState;
import app.ui.presets.SuccessState;
import premium.PremiumAdapter;

import kotlin.ResultKt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class PreviewEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object state;
    public final /* synthetic */ PreviewFragment fragment;
    public PreviewEventHandler(PreviewFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.fragment = $receiver;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation<?> $completion) {
        PreviewEventHandler previewEventHandler = new PreviewEventHandler(this.fragment, $completion);
        previewEventHandler.state = value;
        return previewEventHandler;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((PreviewEventHandler) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        PremiumAdapter adapter;
        ResultKt.throwOnFailure($result);
        FavoritesState state = (FavoritesState) this.state;
        // Any other state leaves the adapter's current list as it is. Nothing happens while
        // previewAdapter is still null, so an early success state is dropped rather than queued.
        if ((state instanceof SuccessState) && (adapter = this.fragment.previewAdapter) != null) {
            adapter.submitList(((SuccessState) state).favoritePresets);
        }
        return Unit.INSTANCE;
    }
}
