package app.analytics2

import timber.log.Timber

/**
 * Helpers that log a string to a given tree at debug, info or verbose level. Java calls them as
 * the statics of TimberExtensionsKt.
 */

/**
 * Takes the text first and the tree second, which is the reverse of debug below.
 */
fun logDebugTo(text: String, that: Timber.Tree) {
    that.d(text)
}

fun Timber.Tree.debug(that: String) {
    d(that)
}

fun logInfoTo(text: String, that: Timber.Tree) {
    that.i(text)
}

fun logVerboseTo(text: String, that: Timber.Tree) {
    that.v(text)
}
