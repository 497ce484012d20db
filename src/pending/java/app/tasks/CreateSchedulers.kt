/*
 * Builds the two background schedulers for the work runtime, packaged as a six-argument function
 * object that can be passed wherever a factory callback is expected. The superclass receives the
 * arity, owner class, method name and JVM signature. invoke creates the job-service scheduler
 * first and switches its service component on. It then adds a greedy scheduler that launches work
 * through the shared processor and task executor, and fills both slots before returning the list.
 */
package app.tasks

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import functions.Function6
import greedy.GreedyScheduler
import kotlin.jvm.internal.h_2
import lists.ListFactory
import systemjob.SystemJobScheduler
import taskexecutor.TaskExecutor
import trackers.Trackers
import utils.ComponentEnabler
import work.Configuration
import work.Logger

/**
 * Function reference to createSchedulers: builds the system job scheduler and the greedy scheduler.
 */
object CreateSchedulers : h_2(
    6,
    SchedulerFactory::class.java,
    "createSchedulers",
    "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
    1,
), Function6<Context, Configuration?, TaskExecutor?, WorkDatabase?, Trackers?, Processor?, List<Scheduler?>> {
    override fun invoke(
        context: Context,
        configuration: Configuration?,
        taskExecutor: TaskExecutor?,
        workDatabase: WorkDatabase?,
        trackers: Trackers?,
        processor: Processor?,
    ): List<Scheduler?> {
        val schedulers = arrayOfNulls<Scheduler>(2)
        val systemJobScheduler = SystemJobScheduler(context, workDatabase, configuration)
        ComponentEnabler.setEnabled(context, SystemJobService::class.java, true)
        Logger.get().a(WorkerRescheduler.tag, "Created SystemJobScheduler and enabled SystemJobService")
        schedulers[0] = systemJobScheduler
        // The same processor and task executor feed both the launcher and the greedy scheduler.
        schedulers[1] = GreedyScheduler(context, configuration, trackers, processor, WorkLauncher(processor, taskExecutor), taskExecutor)
        return ListFactory.listOf(*schedulers)
    }
}
