package app.update

import com.android.haki.update.HakiAppUpdateSplashFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import androidx.fragment.app.FragmentActivity

suspend fun checkUpdateInBackground(
    fragment: HakiAppUpdateSplashFragment,
    activity: FragmentActivity
) {
    // Any failure, including the awaited info request, leaves navigated false; a cancellation
    // goes on to the caller.
    try {
        fragment.log.d("Checking for app updates in background...")

        // Initialize AppUpdateManager
        fragment.job = AppUpdateManagerFactory.create(activity)


        // Check for updates
        val updateInfo = fragment.job?.appUpdateInfo?.await()
        // Stored even when no update qualifies; it may be null.
        fragment.updateListener = updateInfo

        // Check if an update is available
        fragment.navigated = false
        // navigated was reset just above, so it ends true only when both checks pass on non-null
        // info.
        updateInfo?.let { info ->
            if (info.updateAvailability() == 2 &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // Update is available
                fragment.navigated = true
            }
        }
        fragment.log.d("Update check completed. Update available: ${fragment.navigated}")

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        fragment.log.e(e, "Error checking for updates in background")
        fragment.navigated = false
    }
}
