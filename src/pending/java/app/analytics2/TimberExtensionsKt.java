package app.analytics2;

import settings.support.f_2;

import timber.log.Timber;

/**
 * Static helpers that log a string to a given tree at debug, info or verbose level.
 */
public abstract class TimberExtensionsKt {
    /**
     * Takes the text first and the tree second, which is the reverse of debug below.
     */
    public static final void logDebugTo(String text, Timber.Tree tree) {
        f_2.j(text, "<this>");
        f_2.j(tree, "that");
        tree.d(text);
    }

    public static final void debug(Timber.Tree tree, String that) {
        f_2.j(tree, "<this>");
        f_2.j(that, "that");
        tree.d(that);
    }
    public static final void logInfoTo(String text, Timber.Tree tree) {
        f_2.j(text, "<this>");
        f_2.j(tree, "that");
        tree.i(text);
    }
    public static final void logVerboseTo(String text, Timber.Tree tree) {
        f_2.j(text, "<this>");
        f_2.j(tree, "that");
        tree.v(text);
    }
}
