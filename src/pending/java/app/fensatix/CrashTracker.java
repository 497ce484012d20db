/*
 * Records objects that crashed in a weak set that isCrashed can query. When enabled, reportCrash
 * marks the object, and if t0_2.b() returns true it passes the throwable to k0_2.g and d_2.h.
 * isCrashed works at any time but only finds objects recorded while enabled.
 */
package app.fensatix;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.d_2;
import com.facebook.t0_2;
import com.facebook.v_2;
import n6.a_2;
import app.tasks.k0_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashTracker {
    // Weakly held, so tracked objects can still be garbage collected.
    public static final Set<Object> crashedObjects = Collections.newSetFromMap(new WeakHashMap());
    /**
     * False by default, so until it is set reportCrash records and forwards nothing.
     */
    public static boolean enabled;

    public static final boolean isCrashed(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return crashedObjects.contains(o);
    }

    public static final void reportCrash(Object o, Throwable th) {
        Intrinsics.checkNotNullParameter(o, "o");
        if (enabled) {
            crashedObjects.add(o);
            v_2 sdk = v_2.a;

            if (t0_2.b()) {
                k0_2.g(th);
                d_2.h(th, a_2.FensaTix).b();
            }
        }
    }
}
