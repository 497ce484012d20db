/*
 * Pairs an int index array with a float sample array whose length equals indexCount, the value
 * o0_2.a returns for those indices.
 */
package app.media;

import com.facebook.o0_2;

public final class IndexedBuffer {
    public static final int DEFAULT_OFFSET;
    public int[] indices;
    public int indexCount;
    public float[] samples;

    static {
        DEFAULT_OFFSET = 0;
    }

    public IndexedBuffer(final int[] indices) {
        super();
        this.indices = indices;
        final int count = o0_2.a(indices);
        this.indexCount = count;
        this.samples = new float[count];
    }
}
