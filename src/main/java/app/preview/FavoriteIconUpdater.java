/*
 * A coroutine step that receives each Preset value and sets the favorite ImageView in the preview
 * binding. invoke makes a fresh copy through create, which stores the incoming value in preset. It
 * then runs invokeSuspend once; there is no suspension point, so each call finishes in one pass.
 */
package app.preview;

import android.widget.ImageView;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import com.jaltarex.livewallpapers.databinding.PreviewBinding;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preset.Preset;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Collects the shown Preset and redraws the favorite icon to match it.
 */
public final class FavoriteIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; it may be null, which invokeSuspend treats as not
     * favorite.
     */
    public /* synthetic */ Object preset;
    public final /* synthetic */ PreviewFragment fragment;
    public FavoriteIconUpdater(PreviewFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.fragment = $receiver;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation<?> $completion) {
        FavoriteIconUpdater favoriteIconUpdater = new FavoriteIconUpdater(this.fragment, $completion);
        favoriteIconUpdater.preset = value;
        return favoriteIconUpdater;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteIconUpdater) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // Rethrows the exception when $result carries a failure, so a failed resume never reaches
        // the icon update.
        ResultKt.throwOnFailure($result);
        Preset preset = (Preset) this.preset;
        PreviewBinding binding = PreviewFragment.getBinding(this.fragment);
        ImageView imageView = binding.favoriteIcon;
        // A null preset and a preset whose isFavorite is false both get the unselected drawable.
        int iconRes = preset == null || !preset.isFavorite ? R.drawable.ic_favorite_circular_unselected : R.drawable.ic_favorite_circular_selected;
        imageView.setImageResource(iconRes);
        return Unit.INSTANCE;
    }
}
