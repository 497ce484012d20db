/*
 * Adapts a Function1 and an AdSession into a Runnable, so Activity.runOnUiThread can call the
 * function with that session.
 */
package ads.inline;

public final class SessionRunnable implements kotlin.jvm.functions.Function0, Runnable {
    public final kotlin.jvm.functions.Function1 callback;

    public final int kind;
    public final AdSession session;

    public SessionRunnable(kotlin.jvm.functions.Function1 callback, AdSession adSession, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = adSession;
    }

    /**
     * run and invoke do the same work, so the object can serve as either a Runnable or a
     * Function0.
     */
    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AdSession adSession = this.session;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Both branches call the callback with the session, so kind does not change the result.
        switch (this.kind) {
            case 0:
                callback.invoke(adSession);
                return unit;
            default:
                callback.invoke(adSession);
                return unit;
        }
    }
}
