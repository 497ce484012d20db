package ads.inline;

/**
 * Passes the captured session to callback. Both kind branches do the same thing, so kind does not
 * change behaviour.
 */
public final class SessionRunnable implements ff.a_2 {
    public final ff.b_2 callback;

    public final int kind;
    public final AdSession session;

    public SessionRunnable(ff.b_2 callback, AdSession adSession, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = adSession;
    }

    @Override
    public final Object invoke() {
        se.z_2 unit = se.z_2.a;
        int i = this.kind;
        AdSession adSession = this.session;
        ff.b_2 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(adSession);
                return unit;
            default:
                callback.invoke(adSession);
                return unit;
        }
    }
}
