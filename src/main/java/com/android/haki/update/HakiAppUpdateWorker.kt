/*
 * Runs the periodic update check scheduled by HakiAppUpdateInitializer and may post a notice that
 * opens HakiAppUpdateActivity. doWork registers the notification channel on Android 8 and later.
 * It skips the run while fewer than seven whole days have passed since lastNotifiedTime. Otherwise
 * it asks the Play Core AppUpdateManager whether an update is available, falling back to a local
 * check when that query throws. showUpdateNotification records the time in lastNotifiedTime, which
 * later runs read to keep the seven-day gap.
 */
package com.android.haki.update

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import channels.UpdateChannelFactory
import com.android.haki.system.AppContext
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.magicfluids.jaltarex.livewallpaper.R
import app.crash.HakiConfig
import kotlinx.coroutines.tasks.await
import app.analytics2.TagProperty
import app.analytics2.debug
import notifications.NotificationChannelHelper
import app.remote.RemoteLong
import timber.log.Timber
import utils.appCanUpdate

class HakiAppUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val log: Timber.Tree by TagProperty("HakiAppUpdateWorker")

    override suspend fun doWork(): Result {
        log.debug("Checking for app updates...")
        // Notification channels exist only from API 26, so older devices skip this step. The
        // channel is set up before any notice can be posted below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepare()
            val notificationChannel = UpdateChannelFactory.create()
            UpdateChannelFactory.configure(notificationChannel)
            val notificationManager = this.applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Share the application context with the settings holders.
        AppContext.context = this.applicationContext.applicationContext
        AppContext.context = this.applicationContext.applicationContext

        try {
            // runCatching keeps a failed Play query from ending the run. Its exception is dropped
            // and the local check is used instead.
            val updateCheck = runCatching {
                val appUpdateManager = AppUpdateManagerFactory.create(this.applicationContext)
                val task = appUpdateManager.appUpdateInfo
                task.await().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            }

            val today = System.currentTimeMillis()
            // A notice sent 3.5 days ago gives days = 3 and the run stops. The default of 0 gives
            // tens of thousands of days, so the first run goes on.
            val days = ((today - lastNotifiedTime) / DateUtils.DAY_IN_MILLIS).toInt()

            // While fewer than seven whole days have passed, the run ends as a success without
            // checking anything. A lastNotifiedTime later than now gives a negative count and also
            // stops here.
            if (days < 7) {
                log.debug("B\u1ecf qua th\u00f4ng b\u00e1o update vi da hi\u1ec3n th\u1ecb tr\u01b0\u1edbc \u0111\u00f3 r\u1ed3i")
                return Result.success()
            }

            // Falls back to the local check when the Play update query failed.
            val localCheck = appCanUpdate(applicationContext)
            // localCheck is evaluated on every run that passes the gap, even when the Play query
            // succeeded. An exception from it falls to the catch below.
            if (updateCheck.getOrDefault(localCheck)) {
                log.debug("New update available!")
                this.showUpdateNotification()
            } else {
                log.debug("No update available")
            }
        } catch (e: Exception) {
            // Any exception outside the runCatching block, for example from appCanUpdate, ends
            // this run with Result.failure.
            log.e(e)
            return Result.failure()
        }

        return Result.success()
    }

    private fun showUpdateNotification() {
        val notificationManager = NotificationManagerCompat.from(this.applicationContext)
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK drops
        // any existing task, so the update screen opens on its own.
        val intent = Intent(this.applicationContext, HakiAppUpdateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notice.
        // Targets of API 31 and later must choose a mutability flag, here FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this.applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The content is the fixed remote_view_app_update layout, framed by the system template
        // through DecoratedCustomViewStyle.
        val remoteViews = RemoteViews(this.applicationContext.packageName, R.layout.remote_view_app_update)

        val builtNotification = NotificationCompat.Builder(this.applicationContext, "haki_update_channel").apply {
            setSmallIcon(R.drawable.ic_tips)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(remoteViews)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }.build()


        try {
            // From API 33, posting needs the POST_NOTIFICATIONS runtime grant. Without it nothing
            // is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                if (ContextCompat.checkSelfPermission(this.applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    // The fixed id 1001 makes each new notice replace the previous one instead of
                    // stacking.
                    notificationManager.notify(1001, builtNotification)
                }
            } else {
                notificationManager.notify(1001, builtNotification)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        // These writes happen even when the permission check skipped notify or notify threw, so
        // the seven-day gap starts either way.
        HakiConfig.appUpdateType = "real"
        val today = System.currentTimeMillis()
        lastNotifiedTime = today
    }

    companion object AppUpdateTimestamps {
        /**
         * Read by doWork and written by showUpdateNotification. It sits in the companion, so every
         * worker instance uses the same property.
         */
        var lastNotifiedTime: Long by RemoteLong("LAST_NOTIFIED_TIME", 0L)
    }
}
