/*
 * Checks that GsonHolder.GSON writes only name, leaving out Sample's mFlags and parentClassLoader
 * fields.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GsonHolderTest {
    static class Sample {
        String name = "fluid";
        int mFlags = 3;
        Object parentClassLoader = "skipped";
    }

    @Test
    public void skipsClassLoaderAndFlagsFields() {
        assertEquals("{\"name\":\"fluid\"}", GsonHolder.GSON.toJson(new Sample()));
    }
}
