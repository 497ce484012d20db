/*
 * Each constant carries a fixed code from 1 to 7 in code, which is separate from its ordinal,
 * which starts at 0.
 */
package ads.inline

/** Why a session ended without showing an ad. */
enum class AdShowError(val code: Int) {
    TIMEOUT(1),
    ACTIVITY_KILLED(2),
    SHOW_IGNORED_BY_OTHER(3),
    SHOW_FAILED_NO_ADVIEW_CONTAINER(4),
    NETWORK_NO_FILL(5),
    NETWORK_LOAD_FAILED(6),
    SHOW_IGNORED_BY_STRATEGY(7),
}
