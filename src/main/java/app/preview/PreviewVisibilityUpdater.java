/*
 * A coroutine step that receives a boolean and switches the preview between its content view and
 * its placeholder view. create unboxes the incoming value into visible, and invokeSuspend gives
 * the two views opposite visibilities in one pass.
 */
package app.preview;

import android.view.View;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class PreviewVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; on an instance made directly by the constructor it stays
     * false.
     */
    public /* synthetic */ boolean visible;
    public final /* synthetic */ PreviewFragment fragment;
    public PreviewVisibilityUpdater(PreviewFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.fragment = $receiver;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation<?> $completion) {
        PreviewVisibilityUpdater previewVisibilityUpdater = new PreviewVisibilityUpdater(this.fragment, $completion);
        // The incoming value must be a non-null Boolean; anything else fails on this cast or on
        // unboxing.
        previewVisibilityUpdater.visible = ((Boolean) value).booleanValue();
        return previewVisibilityUpdater;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((PreviewVisibilityUpdater) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        View contentView = PreviewFragment.getBinding(this.fragment).contentView;
        // The hidden view is GONE, so it also gives up its layout space.
        contentView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        // The placeholder gets the inverse, so true shows only the content and false shows only
        // the placeholder.
        View placeholderView = PreviewFragment.getBinding(this.fragment).placeholderView;
        placeholderView.setVisibility(this.visible ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
