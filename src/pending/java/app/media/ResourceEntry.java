/*
 * Carries one resource's name, subtitle, key, version and float values, all fixed at construction,
 * plus mutable onComplete, callback and file slots that stay null until assigned.
 */
package app.media;

import java.io.File;

public final class ResourceEntry {
    public final String name;
    public final String subtitle;
    public final String key;
    public final int version;
    public final float[] values;
    public Runnable onComplete;
    public ResourceCallback callback;
    public File file;

    public ResourceEntry(final String name, final String subtitle, final String key, final int version, final float[] values) {
        super();
        this.name = name;
        this.subtitle = subtitle;
        this.key = key;
        this.version = version;
        this.values = values;
    }
}
