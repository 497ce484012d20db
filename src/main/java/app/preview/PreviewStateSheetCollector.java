/*
 * A coroutine step that reacts to each LoadState value by changing the preview container's content
 * and the state of the fragment's bottom sheet. create stores the incoming value in state, and
 * invokeSuspend switches on its ordinal. The fragment's bottomSheetBehavior must be set before any
 * state arrives, because every handled branch reads it and throws when it is null.
 */
package app.preview;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PreviewStateSheetCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object state;
    public final /* synthetic */ PreviewFragment fragment;
    public PreviewStateSheetCollector(PreviewFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.fragment = $receiver;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation<?> $completion) {
        PreviewStateSheetCollector previewStateSheetCollector = new PreviewStateSheetCollector(this.fragment, $completion);
        previewStateSheetCollector.state = value;
        return previewStateSheetCollector;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((PreviewStateSheetCollector) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Ordinals 0, 1 and 2 are handled. Any other ordinal throws NoWhenBranchMatchedException,
        // and a null state throws NullPointerException on the ordinal call.
        switch (((LoadState) this.state).ordinal()) {
            case 1:
                // Clearing first detaches overlayView if it is already in this container, since
                // addView throws IllegalStateException for a view that still has a parent.
                PreviewFragment.getBinding(this.fragment).container.removeAllViews();
                PreviewFragment.getBinding(this.fragment).container.addView(this.fragment.overlayView);
                Timber.Forest forest = Timber.Forest;
                StringBuilder sb = new StringBuilder();
                sb.append("TabThemes: ");
                View view = this.fragment.overlayView;
                sb.append(view);
                // Logs the overlay view at debug level with the "TabThemes: " prefix; an empty
                // argument array is passed because the message has no format arguments.
                forest.d(sb.toString(), new Object[0]);
                BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    break;
                } else {
                    // Throws UninitializedPropertyAccessException naming bottomSheetBehavior; the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
            case 2:
                // Ordinal 2 empties the container and hides the sheet.
                PreviewFragment.getBinding(this.fragment).container.removeAllViews();
                BottomSheetBehavior behaviorToHide = this.fragment.bottomSheetBehavior;
                if (behaviorToHide != null) {
                    behaviorToHide.setState(BottomSheetBehavior.STATE_HIDDEN);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
            case 0:
                // Ordinal 0 half-expands the sheet but leaves the container's views untouched.
                BottomSheetBehavior behaviorToExpand = this.fragment.bottomSheetBehavior;
                if (behaviorToExpand != null) {
                    behaviorToExpand.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
