/*
 * Schedules the background update check when App Startup runs this initializer. create builds a
 * periodic HakiAppUpdateWorker request that runs only with a network connection, and enqueues it
 * under a fixed unique name.
 */
package com.android.haki.update

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import java.util.concurrent.TimeUnit

class HakiAppUpdateInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val builder = Constraints.Builder()
        builder.setRequiredNetworkType(NetworkType.CONNECTED)
        val constraints = builder.build()

        // Runs once a day; WorkManager raises shorter intervals to its minimum.
        val build = PeriodicWorkRequestBuilder<HakiAppUpdateWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(context)
        // Because of the unique name and UPDATE, later launches change the existing periodic work
        // in place instead of adding a second copy.
        workManager.enqueueUniquePeriodicWork(
            "HakiAppUpdateWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            build
        )
    }

    /**
     * WorkManager must be initialized before create calls WorkManager.getInstance, so its
     * initializer is listed as a dependency.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
