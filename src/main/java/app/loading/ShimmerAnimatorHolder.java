/*
 * Mutable holder for a shimmer ValueAnimator, its current progress and a copy-on-write listener
 * list.
 */
package app.loading;

import android.animation.ValueAnimator;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ShimmerAnimatorHolder {
    public ValueAnimator animator;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public float progress;
}
