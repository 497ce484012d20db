/*
 * Fans each session event out to an array of SessionListeners in index order, skipping null
 * entries, so several listeners act as one. For load start, load success, failure and dismissal it
 * then runs an optional Function1 hook after every visitor has been called. These hooks are
 * onCreateCallback, onStartCallback, onCompleteCallback and onFirstCallback respectively. Update,
 * close, ready, impression and click have no hook. Dismissed sessions are also appended to the
 * sessions list before the visitors run.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CompositeVisitor implements SessionListener {
    /**
     * Hook run after the visitors on failure; null means no hook. SessionCallback sets it to a
     * DebugMenuAction.
     */
    public Function1 onCompleteCallback;

    /**
     * Hook run after the visitors on load start; null means no hook.
     */
    public Function1 onCreateCallback;

    /**
     * Hook run after the visitors on dismissal; null means no hook.
     */
    public Function1 onFirstCallback;
    /**
     * Hook run after the visitors on load success; null means no hook.
     */
    public Function1 onStartCallback;

    /**
     * Listeners are notified in index order, and every event method skips null slots.
     */
    public SessionListener[] visitors;
    /**
     * Each dismissed session is appended here, repeats included. Nothing in this class removes
     * entries, so the list grows with every dismissal.
     */
    public final ArrayList sessions = new ArrayList();

    public CompositeVisitor(SessionListener... visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        this.visitors = visitor;
    }

    @Override
    public final void onLoadStart(AdSession adSession) {
        // Visitors run first, so the hook sees the session only after every listener has handled
        // it.
        for (SessionListener loadBegin : this.visitors) {
            if (loadBegin != null) {
                loadBegin.onLoadStart(adSession);
            }
        }
        Function1 callback = this.onCreateCallback;
        if (callback != null) {
            callback.invoke(adSession);
        }
    }

    @Override
    public final void onLoadSuccess(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        for (SessionListener loadSuccess : this.visitors) {
            if (loadSuccess != null) {
                loadSuccess.onLoadSuccess(adSession);
            }
        }
        Function1 callback = this.onStartCallback;
        if (callback != null) {
            callback.invoke(adSession);
        }
    }

    @Override
    public final void onUpdate(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        for (SessionListener update : this.visitors) {
            if (update != null) {
                update.onUpdate(adSession);
            }
        }
    }

    @Override
    public final void onClose(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        for (SessionListener onClose : this.visitors) {
            if (onClose != null) {
                onClose.onClose(adSession);
            }
        }
    }

    @Override
    public final void onFailed(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        for (SessionListener failed : this.visitors) {
            if (failed != null) {
                failed.onFailed(adSession);
            }
        }
        // Failure fires onCompleteCallback, not a hook named after failure.
        Function1 callback = this.onCompleteCallback;
        if (callback != null) {
            callback.invoke(adSession);
        }
    }

    @Override
    public final void onDismissed(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        // The session is recorded before any visitor runs, so it stays in the list even if a
        // visitor throws.
        this.sessions.add(adSession);
        for (SessionListener dismiss : this.visitors) {
            if (dismiss != null) {
                dismiss.onDismissed(adSession);
            }
        }
        Function1 callback = this.onFirstCallback;
        if (callback != null) {
            callback.invoke(adSession);
        }
    }

    @Override
    public final void onReady(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        for (SessionListener ready : this.visitors) {
            if (ready != null) {
                ready.onReady(adSession);
            }
        }
    }

    @Override
    public final void onImpression(AdSession adSession) {
        for (SessionListener visitor : this.visitors) {
            if (visitor != null) {
                visitor.onImpression(adSession);
            }
        }
    }

    @Override
    public final void onClicked(AdSession adSession) {
        for (SessionListener visitor : this.visitors) {
            if (visitor != null) {
                visitor.onClicked(adSession);
            }
        }
    }

    @Override
    public final String toString() {
        return "AdVisitor(visitors=" + java.util.Arrays.toString(this.visitors) + ")";
    }
}
