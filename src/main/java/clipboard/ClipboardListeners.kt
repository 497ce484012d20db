/*
 * A process-wide list, and its hooks stay until they are removed from it directly.
 */
package clipboard

/**
 * Hooks told of each entry of the debug menu (AppmetricaInitializer logs them).
 */
object ClipboardListeners {
    val listeners = mutableListOf<(Any) -> Unit>()
}
