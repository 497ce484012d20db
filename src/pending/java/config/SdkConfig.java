/*
 * Holds a named configuration with a value and a list of entries, plus a shared INSTANCES set.
 * getAll and getName return their fields inside a guard: when q6.a_2.b returns true for the target
 * they return null, and any Throwable is passed to q6.a_2.a before null is returned.
 */
package config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SdkConfig {
    /**
     * A CopyOnWriteArraySet keeps no duplicates, and each iteration works on a snapshot, so
     * concurrent adds don't disturb readers.
     */
    public static final CopyOnWriteArraySet INSTANCES;
    public final String name;
    public final String value;

    public final List entries;

    static {
        INSTANCES = new CopyOnWriteArraySet();
    }

    public SdkConfig(String name, List entries, String value) {

        super();

        this.name = name;

        this.value = value;

        this.entries = entries;
    }

    public static final CopyOnWriteArraySet getAll() {
        if (q6.a_2.b(SdkConfig.class)) {
            return null;
        }
        try {
            return INSTANCES;
        } catch (Throwable e) {
            q6.a_2.a(SdkConfig.class, e);
            return null;
        }
    }

    public final String getName() {
        if (q6.a_2.b(this)) {
            return null;
        }
        try {
            return name;
        } catch (Throwable e) {
            q6.a_2.a(this, e);
            return null;
        }
    }
}
