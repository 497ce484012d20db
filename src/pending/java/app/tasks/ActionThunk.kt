/*
 * Turns a target and a kind code into a no-argument Action, so a caller can hold a deferred call
 * as one object and run it later through invoke. Each kind casts target to one type, then either
 * performs a side effect and returns Unit or returns a value built from target: a list, an
 * iterator, or the result of the nav host's c(). Kind 1 cancels scheduled jobs, runs one database
 * update inside a transaction and only then reschedules, and its steps depend on that order.
 */
package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.android.haki.ads.base.AdType
import com.android.haki.update.HakiAppUpdateActivity
import com.bumptech.glide.AdEventHelper
import com.jaltarex.livewallpapers.ui.screen.games.GamesFragment
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import com.magicfluids.jaltarex.livewallpaper.R
import functions.Action
import model.ArrayUtils
import app.preview.PreviewClickHandler
import systemjob.JobSchedulerProvider
import systemjob.SystemJobScheduler
import utils.JobLauncher

// app/tasks/ActionThunk with kinds 0 and 1, which serve only WorkManager's internals; kinds 2
// (update), 3 (games), 4 (preview), 5, 6 and the default build in src/main.
/**
 * Each instance pairs one target with a kind code. invoke casts target to the type that kind
 * expects, so a mismatched pair throws ClassCastException.
 */
class ActionThunk(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Action {
    override fun invoke(): Any? {
        // Every branch returns from inside the when, so the result of invoke is always the value
        // of the chosen branch.
        when (kind) {
            0 -> {
                val rescheduler: ReschedulerTask = this.target as ReschedulerTask
                // Hands the rescheduler to JobLauncher.launch and returns Unit whatever launch
                // does.
                JobLauncher.launch(rescheduler)
                return Unit
            }
            1 -> {
                // Cancels every registered job, clears the stored work specs and reschedules.
                val cancelAll = this.target as SchedulerState
                val sdkInt = Build.VERSION.SDK_INT
                val context = cancelAll.context
                // On API 34 and above every job is cancelled through JobSchedulerProvider first.
                // The per-job cancels below run on every API level.
                if (sdkInt >= 34) {
                    JobSchedulerProvider.getJobScheduler(context).cancelAll()
                }
                // The scheduler is looked up by its service name, may be null, and is passed as is
                // to SystemJobScheduler.d and to every per-job cancel.
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.d(context, scheduler)
                // A null or empty job list skips the per-job cancels.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        // Each entry is cast to JobInfo, and only its id is used for the cancel.
                        SystemJobScheduler.a(scheduler, (info as JobInfo).id)
                    }
                }
                val workDatabase = cancelAll.database
                val workInfo = workDatabase.A()
                val db = workInfo.db
                // The database check runs before the statement is acquired, so a failure here
                // leaves nothing to release.
                db.checkNotSuspended()
                val statement = workInfo.statement
                // acquire hands out the compiled statement that the outer finally must give back
                // through release.
                val compiledStatement = statement.acquire()
                // The outer finally always returns the acquired statement, even if the transaction
                // throws.
                try {
                    db.beginTransaction()
                    try {
                        // The count of changed rows returned by executeUpdateDelete is not used.
                        compiledStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        // If the update throws, endTransaction runs without
                        // setTransactionSuccessful and the change is rolled back.
                        db.endTransaction()
                    }
                } finally {
                    statement.release(compiledStatement)
                }
                // Reached only after the transaction has committed, so rescheduling starts from
                // the cleared rows.
                WorkerRescheduler.reschedule(cancelAll.configuration, workDatabase, cancelAll.processor)
                return Unit
            }
            2 -> {
                val sc = this.target as HakiAppUpdateActivity
                val findFragmentById = sc.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
                // The cast throws if the container holds no fragment or holds another fragment
                // type.
                val navHostFragment = findFragmentById as NavHostFragment
                // Whatever c() returns on the nav host becomes the result of invoke.
                return navHostFragment.c()
            }
            3 -> {
                val fragment = this.target as GamesFragment
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.context, "Coming soon", 0).show()
                return Unit
            }
            4 -> {
                val fragment = this.target as PreviewFragment
                // The VIP item click goes through a rewarded ad, with a PreviewClickHandler of
                // kind 5 over the same fragment.
                AdEventHelper.showAdThen("scPreview_Item_Vip_Click", AdType.REWARDED, PreviewClickHandler(fragment, 5), 4)
                return Unit
            }
            5 -> {
                val lpParams = this.target as Array<Any?>
                // target must be an Array<Any?>, and the list returned is whatever
                // ArrayUtils.asList builds from it.
                val ls = ArrayUtils.asList(lpParams)
                return ls
            }
            6 -> {
                val fields = this.target as Iterable<*>
                // Returns a new iterator over any Iterable target. For example, a two-item list
                // yields an iterator that produces two elements.
                return fields.iterator()
            }
            else -> {
                // Any other kind returns target unchanged.
                return this.target
            }
        }
    }
}
