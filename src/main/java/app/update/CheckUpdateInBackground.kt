package app.update

import com.android.haki.update.HakiAppUpdateSplashFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import androidx.fragment.app.FragmentActivity

suspend fun checkUpdateInBackground(
    fragment: HakiAppUpdateSplashFragment,
    activity: FragmentActivity
) {
    // Any failure, including the awaited info request, leaves updateAvailable false; a cancellation
    // goes on to the caller.
    try {
        fragment.log.d("Checking for app updates in background...")

        // Initialize AppUpdateManager
        fragment.appUpdateManager = AppUpdateManagerFactory.create(activity)


        // Check for updates
        val updateInfo = fragment.appUpdateManager?.appUpdateInfo?.await()
        // Stored even when no update qualifies; it may be null.
        fragment.appUpdateInfo = updateInfo

        // Check if an update is available
        fragment.updateAvailable = false
        // updateAvailable was reset just above, so it ends true only when both checks pass on non-null
        // info.
        updateInfo?.let { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // Update is available
                fragment.updateAvailable = true
            }
        }
        fragment.log.d("Update check completed. Update available: ${fragment.updateAvailable}")

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        fragment.log.e(e, "Error checking for updates in background")
        fragment.updateAvailable = false
    }
}
