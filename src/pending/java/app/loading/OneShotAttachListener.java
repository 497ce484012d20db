/*
 * Runs a callback when a view's attach state changes, then unregisters itself. Kind 0 fires on
 * attach and any other kind fires on detach. oneShot is always true from the constructor, so the
 * listener removes itself after its first call. The callback runs before the removal, so if it
 * throws, the listener stays registered.
 */
package app.loading;

import android.view.View;

import functions.UnaryFunction;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    public final UnaryFunction callback;
    public final boolean oneShot;
    public final int kind;
    public OneShotAttachListener(UnaryFunction function1, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.oneShot = true;
    }
    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(view);
                if (this.oneShot) {
                    view.removeOnAttachStateChangeListener(this);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                this.callback.invoke(view);
                if (this.oneShot) {
                    view.removeOnAttachStateChangeListener(this);
                }
                break;
        }
    }
}
