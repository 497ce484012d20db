/*
 * Holds settings in one of two forms chosen by the constructor: a String-to-String map parsed from
 * whitespace-separated "name value" text (mode 0), or a SharedPreferences object (mode 1).
 * ConfigLoader.applySettings switches on mode and casts source to match.
 */
package app.fluid;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.text.Regex;

public final class ConfigSource {
    public final int mode;
    public final Object source;

    public ConfigSource(String settings) {
        super();
        this.mode = 0;
        // Split on whitespace and drop the trailing empty entries
        List list = new Regex("\\s+").split(settings, 0);
        Collection collection;
        // E.g. "A 1\nB 2\n" splits to [A, 1, B, 2, ""] and the last non-empty index gives take(4).
        trimTrailing: {
            if (!list.isEmpty()) {
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        collection = CollectionsKt.take(list, iterator.nextIndex() + 1);
                        break trimTrailing;
                    }
                }
            }
            collection = CollectionsKt.emptyList();
        }
        String[] configValuesWithKeys = (String[]) collection.toArray(new String[0]);
        this.source = new HashMap();
        // An odd token count leaves the map empty, e.g. "A 1 B". Leading whitespace adds an empty
        // first token, shifting every pair. A repeated name keeps its last value.
        if (configValuesWithKeys.length % 2 == 0){
            for (int i = 0; i < configValuesWithKeys.length; i+=2) {
                ((Map) this.source).put(configValuesWithKeys[i], configValuesWithKeys[i+1]);
            }
        }
    }

    public ConfigSource(SharedPreferences settings) {
        super();
        this.mode = 1;
        this.source = settings;
    }


}
