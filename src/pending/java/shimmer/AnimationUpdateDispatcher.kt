/*
 * One update-listener type serves drawables, shimmer holders, color faders and touch targets, each
 * animator creating it with the owner and the kind that matches that owner. The owner is cast per
 * branch, so a mismatched kind throws ClassCastException on the first frame, as does a non-Float
 * animated value in any branch other than kind 0.
 */
package shimmer

import android.animation.ValueAnimator
import app.loading.ShimmerAnimatorHolder
import fade.ColorFader
import target.VersionTouchTarget

/*
 Update listener shared by several animators; [kind] selects how [owner] reacts to a new animated value.
*/
internal class AnimationUpdateDispatcher<T>(
    val owner: T,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind){
            0 -> {
                val drawable = owner as AnimatedDrawable

                // A drawable with no mode set is treated as AUTOMATIC, which takes the callback
                // path.
                val mode = drawable.mode ?: AnimationMode.AUTOMATIC

                // ENABLED redraws the whole drawable; otherwise the current frame is handed to the callback.
                if (mode == AnimationMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.callback?.onUpdate(drawable.source.currentFrame())
                }
            }
            1 ->{
                val mAnimatorHolder = owner as ShimmerAnimatorHolder
                val progress = animation.animatedValue as Float
                mAnimatorHolder.progress = progress

                // Redraw visible layouts, notify hidden ones and drop collected references.
                val iterator = mAnimatorHolder.listeners.iterator()
                // Removal goes through the iterator, which lets a cleared reference be dropped
                // mid-loop without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val wr = iterator.next()
                    val sl = wr.get()
                    if (sl != null) {
                        if (sl.isShown) {
                            sl.invalidate()
                        } else {
                            sl.onHidden()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }
            2 ->{
                val fader = owner as ColorFader
                val value = animation.animatedValue as Float
                // The value is scaled to the 0–255 alpha range and truncated; for example 0.5
                // gives 127.5 and so alpha 127.
                fader.drawable.alpha = (value * 255).toInt()
                fader.fraction = value
            }
            else ->{
                val vTagEntry = owner as VersionTouchTarget
                val value = animation.animatedValue as Float
                vTagEntry.view.alpha = value
            }
        }


    }
}
