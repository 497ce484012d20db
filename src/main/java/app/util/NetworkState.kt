/*
 * Kinds of connection, from none to a specific transport.
 */
package app.util

/** The connection the ad events report: none, Wi-Fi, cellular, or another validated network. */
enum class NetworkState {
    DISCONNECTED,
    CONNECTED_WIFI,
    CONNECTED_CELLULAR,
    CONNECTED,
}
