/*
 * A stateless hook: calling prepare any number of times has no effect.
 */
package notifications

/**
 * Called before the update channel is made; there is nothing to prepare.
 */
object NotificationChannelHelper {
    fun prepare() {
    }
}
