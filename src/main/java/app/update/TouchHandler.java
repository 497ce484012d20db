/*
 * Tracks a press on a HakiAppUpdateVersionView to schedule or cancel that view's hide callback on
 * its main handler.
 */
package app.update;

import android.view.MotionEvent;
import android.view.View;

import com.android.haki.update.HakiAppUpdateVersionView;

/**
 * Type 0 drives a HakiAppUpdateVersionView (other types served a library's dropdown and are not
 * used). The touch is never consumed.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0:
                HakiAppUpdateVersionView hakiAppUpdateVersionView = (HakiAppUpdateVersionView) this.target;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // removeCallbacks does nothing if the runnable is no longer pending, so a
                        // late release is harmless.
                        hakiAppUpdateVersionView.mainHandler.removeCallbacks(hakiAppUpdateVersionView.hideRunnable);
                    }
                } else {
                    hakiAppUpdateVersionView.touchActive = false;
                    // The hide runnable fires only if the press lasts 10 seconds (10000 ms),
                    // because a release or cancel before then removes it. Moves and other actions
                    // change nothing.
                    hakiAppUpdateVersionView.mainHandler.postDelayed(hakiAppUpdateVersionView.hideRunnable, 10000L);
                }
                return false;
            default:
                return false;
        }
    }
}
