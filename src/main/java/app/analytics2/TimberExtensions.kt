/*
 * Thin wrappers that write one message to a chosen Timber tree rather than the global Timber
 * facade.
 */
package app.analytics2

import timber.log.Timber

/**
 * Helpers that log a string to a given tree at debug, info or verbose level. Java calls them as
 * the statics of TimberExtensionsKt.
 */

/**
 * Takes the text first and the tree second, which is the reverse of debug below.
 */
fun logDebugTo(text: String, tree: Timber.Tree) {
    tree.d(text)
}

/**
 * From Java, an extension takes the tree as its first argument: debug(tree, text).
 */
fun Timber.Tree.debug(text: String) {
    d(text)
}

fun logInfoTo(text: String, tree: Timber.Tree) {
    tree.i(text)
}

fun logVerboseTo(text: String, tree: Timber.Tree) {
    tree.v(text)
}
