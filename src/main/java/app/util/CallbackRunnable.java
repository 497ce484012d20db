/*
 * Runs the wrapped Kotlin function whenever the Runnable is run. Every branch of the switch makes
 * the same call, so the value of kind does not change what run does.
 */
package app.util;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackRunnable(int kind, kotlin.jvm.functions.Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            case 1:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
