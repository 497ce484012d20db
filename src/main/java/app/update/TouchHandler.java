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
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                HakiAppUpdateVersionView hakiAppUpdateVersionView = (HakiAppUpdateVersionView) obj;
                int i2 = HakiAppUpdateVersionView.DEFAULT_VALUE;
                int action = event.getAction();
                // Actions 0, 1 and 3 are down, up and cancel.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        hakiAppUpdateVersionView.mainHandler.removeCallbacks(hakiAppUpdateVersionView.hideRunnable);
                    }
                } else {
                    // hideRunnable is posted on down and removed on up or cancel, so it runs only
                    // for a press held past 10 s.
                    hakiAppUpdateVersionView.touchActive = false;
                    System.currentTimeMillis();
                    hakiAppUpdateVersionView.mainHandler.postDelayed(hakiAppUpdateVersionView.hideRunnable, 10000L);
                }
                return false;
            default:
                return false;
        }
    }
}
