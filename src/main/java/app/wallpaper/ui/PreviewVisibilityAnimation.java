/*
 * Animates the editor's controls in or out when the preview flag changes. The animation follows
 * the current value of showPreviewFlow: three alpha fades, two vertical shifts and one horizontal
 * shift run together for 300 ms. ShowViewsListener makes the views visible at the start, and
 * PreviewVisibilityListener sets their final visibility at the end. The emitted value sets only
 * the zoom button's selected state.
 */
package app.wallpaper.ui;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FragmentFluidWallpaperBinding;

import androidx.transition.TransitionManager;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SpreadBuilder;

public final class PreviewVisibilityAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied in by create from the emitted value; it drives only the zoom button's selected state.
     */
    public boolean showPreview;
    public final JaltaRexFragment fragment;

    public PreviewVisibilityAnimation(JaltaRexFragment jaltaRexFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreviewVisibilityAnimation previewVisibilityAnimation = new PreviewVisibilityAnimation(this.fragment, continuation);
        // Unboxes the emitted value, so a null or non-Boolean value throws here.
        previewVisibilityAnimation.showPreview = ((Boolean) value).booleanValue();
        return previewVisibilityAnimation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) completion;
        PreviewVisibilityAnimation previewVisibilityAnimation = (PreviewVisibilityAnimation) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        previewVisibilityAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean selected = this.showPreview;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // Read from the flow when this runs, so it can differ from the emitted showPreview if the
        // flag has changed since the emission.
        boolean booleanValue = ((Boolean) jaltaRexFragment.getViewModel().showPreviewFlow.getValue()).booleanValue();
        FragmentFluidWallpaperBinding binding = jaltaRexFragment.getBinding();
        Intrinsics.checkNotNull(binding);
        TransitionManager.beginDelayedTransition(binding.root, null);
        AnimatorSet animatorSet = new AnimatorSet();
        // Added before the end listener; the three views are made visible when the set starts, so
        // a fade-in from alpha 0 can be seen.
        animatorSet.addListener(new ShowViewsListener(binding));
        // Alpha and offset values keyed by the preview state
        Map alphaByPreview = MapsKt.mapOf(new Pair[]{new Pair(Boolean.TRUE, Float.valueOf(0.0f)), new Pair(Boolean.FALSE, Float.valueOf(1.0f))});
        Map offsetByPreview = MapsKt.mapOf(new Pair[]{new Pair(Boolean.FALSE, Float.valueOf(0.0f)), new Pair(Boolean.TRUE, Float.valueOf(25.0f))});
        SpreadBuilder animatorList = new SpreadBuilder(3);
        FragmentFluidWallpaperBinding titleBinding = jaltaRexFragment.getBinding();
        Intrinsics.checkNotNull(titleBinding);
        FragmentFluidWallpaperBinding subtitleBinding = jaltaRexFragment.getBinding();
        Intrinsics.checkNotNull(subtitleBinding);
        // Example: with preview on, each of configTab, tvTitle and tvApplyButton fades from alpha
        // 1, the value for false, to 0, the value for true; with preview off it runs from 0 to 1.
        Iterable asList = CollectionsKt.listOf(new View[]{binding.configTab, titleBinding.tvTitle, subtitleBinding.tvApplyButton});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(asList, 10));
        for (View view : (Iterable<View>) asList) {
            float[] fArr = new float[2];
            Object from = alphaByPreview.get(Boolean.valueOf(!booleanValue));
            Intrinsics.checkNotNull(from);
            fArr[0] = ((Number) from).floatValue();
            Object to = alphaByPreview.get(Boolean.valueOf(booleanValue));
            Intrinsics.checkNotNull(to);
            fArr[1] = ((Number) to).floatValue();
            arrayList.add(ObjectAnimator.ofFloat(view, "alpha", fArr));
        }
        Object[] alphaAnimators = arrayList.toArray(new ObjectAnimator[0]);
        animatorList.addSpread(alphaAnimators);
        FragmentFluidWallpaperBinding titleBinding2 = jaltaRexFragment.getBinding();
        Intrinsics.checkNotNull(titleBinding2);
        FragmentFluidWallpaperBinding subtitleBinding2 = jaltaRexFragment.getBinding();
        Intrinsics.checkNotNull(subtitleBinding2);
        // The offsets are negated for these text views, so turning preview on moves tvTitle and
        // tvApplyButton upward from translationY 0 to -25 pixels, and turning it off moves them
        // back from -25 to 0.
        Iterable asList2 = CollectionsKt.listOf(new TextView[]{titleBinding2.tvTitle, subtitleBinding2.tvApplyButton});
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(asList2, 10));
        for (TextView textView : (Iterable<TextView>) asList2) {
            float[] fArr2 = new float[2];
            Object from = offsetByPreview.get(Boolean.valueOf(!booleanValue));
            Intrinsics.checkNotNull(from);
            fArr2[0] = -((Number) from).floatValue();
            Object to = offsetByPreview.get(Boolean.valueOf(booleanValue));
            Intrinsics.checkNotNull(to);
            fArr2[1] = -((Number) to).floatValue();
            arrayList2.add(ObjectAnimator.ofFloat(textView, "translationY", fArr2));
        }
        Object[] translationYAnimators = arrayList2.toArray(new ObjectAnimator[0]);
        animatorList.addSpread(translationYAnimators);
        // configTab is not negated: with preview on it slides right from translationX 0 to 25
        // pixels, and back from 25 to 0 when preview turns off.
        Iterable single = CollectionsKt.listOf(binding.configTab);
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(single, 10));
        for (ConstraintLayout constraintLayout : (Iterable<ConstraintLayout>) single) {
            float[] fArr3 = new float[2];
            Object from = offsetByPreview.get(Boolean.valueOf(!booleanValue));
            Intrinsics.checkNotNull(from);
            fArr3[0] = ((Number) from).floatValue();
            Object to = offsetByPreview.get(Boolean.valueOf(booleanValue));
            Intrinsics.checkNotNull(to);
            fArr3[1] = ((Number) to).floatValue();
            arrayList3.add(ObjectAnimator.ofFloat(constraintLayout, "translationX", fArr3));
        }
        Object[] translationXAnimators = arrayList3.toArray(new ObjectAnimator[0]);
        animatorList.addSpread(translationXAnimators);
        // The set holds six animators, three alpha, two translationY and one translationX, all
        // started together.
        animatorSet.playTogether((Animator[]) animatorList.toArray(new Animator[animatorList.size()]));
        animatorSet.setDuration(300L);
        // Gets the same flow value the animators used, so the end visibility matches the direction
        // just animated.
        animatorSet.addListener(new PreviewVisibilityListener(binding, booleanValue, jaltaRexFragment));
        animatorSet.start();
        // The zoom button follows the emitted value, not booleanValue from the flow.
        if (selected) {
            FragmentFluidWallpaperBinding toggleBinding = jaltaRexFragment.getBinding();
            Intrinsics.checkNotNull(toggleBinding);
            toggleBinding.ivZoomInOutButton.setSelected(true);
        } else {
            FragmentFluidWallpaperBinding toggleBinding = jaltaRexFragment.getBinding();
            Intrinsics.checkNotNull(toggleBinding);
            toggleBinding.ivZoomInOutButton.setSelected(false);
        }
        return Unit.INSTANCE;
    }
}
