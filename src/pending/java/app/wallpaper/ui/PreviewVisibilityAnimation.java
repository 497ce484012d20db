package app.wallpaper.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ConfigGroup;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import java.util.ArrayList;
import java.util.Map;

import se.z_2;

/**
 * Runs once per emitted preview flag. It fades and slides the panel, title and subtitle out when
 * the preview is shown, and back in when it is hidden.
 */
public final class PreviewVisibilityAnimation extends ye.h_2 implements ff.c_2 {
    public boolean showPreview;
    public final JaltaRexFragment fragment;

    public PreviewVisibilityAnimation(JaltaRexFragment jaltaRexFragment, we.g_2 continuation) {
        super(2, continuation);
        this.fragment = jaltaRexFragment;
    }

    @Override
    public final we.g_2 create(Object value, we.g_2 continuation) {
        PreviewVisibilityAnimation previewVisibilityAnimation = new PreviewVisibilityAnimation(this.fragment, continuation);
        // The emitted flag is kept here for the toggle's selected state at the end.
        previewVisibilityAnimation.showPreview = ((Boolean) value).booleanValue();
        return previewVisibilityAnimation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        we.g_2 continuation = (we.g_2) completion;
        PreviewVisibilityAnimation previewVisibilityAnimation = (PreviewVisibilityAnimation) create(Boolean.valueOf(booleanValue), continuation);
        z_2 unit = z_2.a;
        // Runs the body directly and returns at once; nothing in it suspends.
        previewVisibilityAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        boolean selected = this.showPreview;
        int index = JaltaRexFragment.DEFAULT_INDEX;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // The animation follows the flow's current value, which can differ from the emitted flag
        // if the state changed since.
        boolean booleanValue = ((Boolean) jaltaRexFragment.getViewModel().showPreviewFlow.a.getValue()).booleanValue();
        r2.a_2 bindingHolder = jaltaRexFragment.binding;
        b8.f_2.g(bindingHolder);
        ConfigGroup configGroup = (ConfigGroup) bindingHolder;
        o2.z_2.a(configGroup.rootView, null);
        AnimatorSet animatorSet = new AnimatorSet();
        // This listener makes the views visible at start, so a fade-in is drawn on views that
        // earlier runs left GONE.
        animatorSet.addListener(new ShowViewsListener(configGroup));
        // Alpha and offset values keyed by the preview state
        Map mapOf = te.x_2.D0(new se.j_2[]{new se.j_2(Boolean.TRUE, Float.valueOf(0.0f)), new se.j_2(Boolean.FALSE, Float.valueOf(1.0f))});
        // Offsets are in pixels. Showing the preview gives alpha 1 to 0, title and subtitle
        // translationY 0 to -25 (negated, so they move up), and panel translationX 0 to 25. Hiding
        // runs the same values in reverse.
        Map mapOf2 = te.x_2.D0(new se.j_2[]{new se.j_2(Boolean.FALSE, Float.valueOf(0.0f)), new se.j_2(Boolean.TRUE, Float.valueOf(25.0f))});
        h5.b_2 animatorList = new h5.b_2(3);
        r2.a_2 titleBinding = jaltaRexFragment.binding;
        b8.f_2.g(titleBinding);
        r2.a_2 subtitleBinding = jaltaRexFragment.binding;
        b8.f_2.g(subtitleBinding);
        Iterable asList = b6.i_2.x(new View[]{configGroup.panel, ((ConfigGroup) titleBinding).titleText, ((ConfigGroup) subtitleBinding).subtitle});
        ArrayList arrayList = new ArrayList(te.l_2.L(asList, 10));
        for (View view : (Iterable<View>) asList) {
            float[] fArr = new float[2];
            Object from = mapOf.get(Boolean.valueOf(!booleanValue));
            b8.f_2.g(from);
            fArr[0] = ((Number) from).floatValue();
            Object to = mapOf.get(Boolean.valueOf(booleanValue));
            b8.f_2.g(to);
            fArr[1] = ((Number) to).floatValue();
            arrayList.add(ObjectAnimator.ofFloat(view, "alpha", fArr));
        }
        Object[] alphaAnimators = arrayList.toArray(new ObjectAnimator[0]);
        animatorList.f(alphaAnimators);
        r2.a_2 titleBinding2 = jaltaRexFragment.binding;
        b8.f_2.g(titleBinding2);
        r2.a_2 subtitleBinding2 = jaltaRexFragment.binding;
        b8.f_2.g(subtitleBinding2);
        Iterable asList2 = b6.i_2.x(new TextView[]{((ConfigGroup) titleBinding2).titleText, ((ConfigGroup) subtitleBinding2).subtitle});
        ArrayList arrayList2 = new ArrayList(te.l_2.L(asList2, 10));
        for (TextView textView : (Iterable<TextView>) asList2) {
            float[] fArr2 = new float[2];
            Object from = mapOf2.get(Boolean.valueOf(!booleanValue));
            b8.f_2.g(from);
            fArr2[0] = -((Number) from).floatValue();
            Object to = mapOf2.get(Boolean.valueOf(booleanValue));
            b8.f_2.g(to);
            fArr2[1] = -((Number) to).floatValue();
            arrayList2.add(ObjectAnimator.ofFloat(textView, "translationY", fArr2));
        }
        Object[] translationYAnimators = arrayList2.toArray(new ObjectAnimator[0]);
        animatorList.f(translationYAnimators);
        Iterable single = b6.i_2.w(configGroup.panel);
        ArrayList arrayList3 = new ArrayList(te.l_2.L(single, 10));
        for (ConstraintLayout constraintLayout : (Iterable<ConstraintLayout>) single) {
            float[] fArr3 = new float[2];
            Object from = mapOf2.get(Boolean.valueOf(!booleanValue));
            b8.f_2.g(from);
            fArr3[0] = ((Number) from).floatValue();
            Object to = mapOf2.get(Boolean.valueOf(booleanValue));
            b8.f_2.g(to);
            fArr3[1] = ((Number) to).floatValue();
            arrayList3.add(ObjectAnimator.ofFloat(constraintLayout, "translationX", fArr3));
        }
        Object[] translationXAnimators = arrayList3.toArray(new ObjectAnimator[0]);
        animatorList.f(translationXAnimators);
        animatorSet.playTogether((Animator[]) animatorList.q(new Animator[animatorList.p()]));
        animatorSet.setDuration(300L);
        // Uses the same flow value as the animators, so the end visibility matches the direction
        // just animated.
        animatorSet.addListener(new PreviewVisibilityListener(configGroup, booleanValue, jaltaRexFragment));
        animatorSet.start();
        // The toggle follows the emitted flag, not the flow value used for the animation.
        if (selected) {
            r2.a_2 toggleBinding = jaltaRexFragment.binding;
            b8.f_2.g(toggleBinding);
            ((ConfigGroup) toggleBinding).toggle.setSelected(true);
        } else {
            r2.a_2 toggleBinding = jaltaRexFragment.binding;
            b8.f_2.g(toggleBinding);
            ((ConfigGroup) toggleBinding).toggle.setSelected(false);
        }
        return z_2.a;
    }
}
