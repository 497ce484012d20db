/*
 * A Runnable that dispatches on kind to one of seventeen numbered tasks or a default. Each task
 * reads its two inputs from payload and argument, with casts that must match the kind. Kind 0
 * handles an upload status and re-queues events on retryable codes. Kinds 1 to 5 log an event,
 * schedule or send view-tree indexing, process purchase history and send a custom event. Each of
 * these is skipped when CrashTracker marks its class as crashed, and each reports a throwable
 * instead of letting it escape. Kind 6 registers feature callbacks, 7 to 15 forward to library
 * methods, and the last two write a debug log row or rebuild the debug database.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.facebook.internal.j0_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.w_2;
import com.facebook.o0_2;
import com.facebook.u_2;
import com.facebook.v_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.impl.Ib;
import io.appmetrica.analytics.impl.S;
import io.appmetrica.analytics.impl.w0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import auth.AccessTokens;
import billing.PurchaseHistoryClient;
import collections.SetUtils;
import conversions.CustomEventSender;
import conversions.EventChannel;
import conversions.EventGateway;
import app.fensatix.CrashTracker;
import debugdb.DebugDatabase;
import indexing.EventLoggingHelper;
import indexing.ListFactory;
import indexing.ViewTreeIndexer;
import logstore.LogStore;
import kotlin.jvm.internal.Intrinsics;
import text.Charsets;
import zerobranch.androidremotedebugger.source.models.LogModel;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch of run; payload and argument must have the types that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object argument;

    public TaskRunnable(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Integer statusCode = (Integer) payload;
                List processedEvents = (List) argument;
                Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");
                // Success codes 200 and 202, and codes in neither set, end the task with nothing
                // changed; only 503, 504 and 429 re-queue.
                if (!SetUtils.contains(EventBatcher.successCodes, statusCode)) {
                    if (SetUtils.contains(EventBatcher.retryCodes, statusCode)) {
                        // Re-queue the batch; after five retries the pending events are dropped.
                        if (EventBatcher.batchCount >= 5) {
                            EventBatcher.getTransformedEvents().clear();
                            EventBatcher.batchCount = 0;
                            return;
                        }

                        // The batch goes back at index 0, ahead of events added since. For
                        // example, with batchCount at 2 a 503 restores the batch and makes it 3.
                        // The sixth retryable reply since the last drop clears the list.
                        EventBatcher.getTransformedEvents().addAll(0, processedEvents);
                        EventBatcher.batchCount++;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String eventName = (String) payload;
                Bundle parameters = (Bundle) argument;
                // If EventLoggingHelper is already marked as crashed, the event is not logged and
                // nothing is reported.
                if (!CrashTracker.isCrashed(EventLoggingHelper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventName, "$eventName");
                        Intrinsics.checkNotNullParameter(parameters, "$parameters");
                        Context appContext = v_2.a();
                        o0_2 loggerCompanion = com.facebook.appevents.k_2.b;
                        new com.facebook.appevents.k_2(appContext).a.d(eventName, parameters);
                        return;
                    } catch (Throwable throwable) {
                        CrashTracker.reportCrash(EventLoggingHelper.class, throwable);
                        return;
                    }
                }
                return;
            case 2:
                ViewTreeIndexer indexer = (ViewTreeIndexer) payload;
                TimerTask indexingTask = (TimerTask) argument;
                String indexerTag = ViewTreeIndexer.TAG;
                if (!CrashTracker.isCrashed(ViewTreeIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(indexer, "this$0");
                        Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                        try {
                            // Any running timer is cancelled before a new one replaces it, so this
                            // path leaves the indexer with a single active timer.
                            Timer timer = indexer.timer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            // With lastTreeHash cleared, the first tree sent after rescheduling
                            // cannot match it and is always sent.
                            indexer.lastTreeHash = null;
                            timer = new Timer();
                            // Runs indexingTask at once and then every 1000 ms at a fixed rate,
                            // until the timer is cancelled.
                            timer.scheduleAtFixedRate(indexingTask, 0, 1000);
                            indexer.timer = timer;
                            return;
                        } catch (Exception e) {
                            // Scheduling failures are logged here, for example reusing an already
                            // scheduled or cancelled TimerTask, which Timer rejects. They are not
                            // reported to CrashTracker.
                            Log.e(ViewTreeIndexer.TAG, "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable throwable) {
                        CrashTracker.reportCrash(ViewTreeIndexer.class, throwable);
                        return;
                    }
                }
                return;
            case 3:
                String serializedEvents = (String) payload;
                ViewTreeIndexer treeIndexer = (ViewTreeIndexer) argument;
                String treeIndexerTag = ViewTreeIndexer.TAG;
                if (!CrashTracker.isCrashed(ViewTreeIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(serializedEvents, "$tree");
                        Intrinsics.checkNotNullParameter(treeIndexer, "this$0");
                        byte[] bytes = serializedEvents.getBytes(Charsets.DEFAULT);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        String md5Hash = j0_2.t("MD5", bytes);
                        Date date = com.facebook.a_2.l;
                        com.facebook.a_2 session = AccessTokens.current();
                        // A tree whose hash equals lastTreeHash is skipped as unchanged; a null
                        // hash never matches, so that tree is sent.
                        if (md5Hash != null && Intrinsics.areEqual(md5Hash, treeIndexer.lastTreeHash)) {
                            return;
                        }

                        // sendRequest gets the hash together with a request built from the tree
                        // text and the current access token.
                        treeIndexer.sendRequest(o0_2.g(serializedEvents, session, v_2.b()), md5Hash);
                        return;
                    } catch (Throwable throwable) {
                        CrashTracker.reportCrash(ViewTreeIndexer.class, throwable);
                        return;
                    }
                }
                return;
            case 4:
                PurchaseHistoryClient historyClient = (PurchaseHistoryClient) payload;
                Runnable queryPurchaseHistoryRunnable = (Runnable) argument;
                o0_2 purchaseCompanion = PurchaseHistoryClient.Companion;
                if (!CrashTracker.isCrashed(PurchaseHistoryClient.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(historyClient, "this$0");
                        Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // handleHistory gets a copy of historyRecords, so adding or removing
                        // entries in that list leaves the client's collection as it was.
                        ArrayList records = new ArrayList<>(historyClient.historyRecords);
                        historyClient.handleHistory(records, queryPurchaseHistoryRunnable);
                        return;
                    } catch (Throwable throwable) {
                        CrashTracker.reportCrash(PurchaseHistoryClient.class, throwable);
                        return;
                    }
                }
                return;
            case 5:
                String applicationId = (String) payload;
                com.facebook.appevents.e_2 event = (com.facebook.appevents.e_2) argument;
                CustomEventSender sender = CustomEventSender.INSTANCE;
                if (!CrashTracker.isCrashed(CustomEventSender.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        // The single event is wrapped in a one-element list for the gateway.
                        List events = ListFactory.listOf(event);
                        // A second guard for EventGateway: a crashed gateway skips the send, and
                        // its throwables are reported under EventGateway rather than
                        // CustomEventSender.
                        if (!CrashTracker.isCrashed(EventGateway.class)) {
                            try {
                                EventGateway.INSTANCE.send(EventChannel.CUSTOM_APP_EVENTS, applicationId, events);
                                return;
                            } catch (Throwable throwable) {
                                CrashTracker.reportCrash(EventGateway.class, throwable);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable throwable) {
                        CrashTracker.reportCrash(CustomEventSender.class, throwable);
                        return;
                    }
                }
                return;
            case 6:
                com.facebook.appevents.m_2 appEvents = (com.facebook.appevents.m_2) payload;
                w_2 internalInstance = w_2.a;
                appEvents.getClass();
                s_2 featureInstance = s_2.a;
                com.facebook.internal.q_2 aamFeature = com.facebook.internal.q_2.AAM;
                u_2 aamCallback = new u_2(5);
                // Eight registrations follow in a fixed order, from AAM through CloudBridge. Each
                // pairs one feature constant with a callback made from constructor argument 5 up
                // to 12.
                t_2.c(new com.facebook.internal.r_2(aamCallback, aamFeature));
                com.facebook.internal.q_2 filteringFeature = com.facebook.internal.q_2.RestrictiveDataFiltering;
                u_2 filteringCallback = new u_2(6);
                t_2.c(new com.facebook.internal.r_2(filteringCallback, filteringFeature));
                com.facebook.internal.q_2 privacyFeature = com.facebook.internal.q_2.PrivacyProtection;
                u_2 privacyCallback = new u_2(7);
                t_2.c(new com.facebook.internal.r_2(privacyCallback, privacyFeature));
                com.facebook.internal.q_2 deactivationFeature = com.facebook.internal.q_2.EventDeactivation;
                u_2 deactivationCallback = new u_2(8);
                t_2.c(new com.facebook.internal.r_2(deactivationCallback, deactivationFeature));
                com.facebook.internal.q_2 iapFeature = com.facebook.internal.q_2.IapLogging;
                u_2 iapCallback = new u_2(9);
                t_2.c(new com.facebook.internal.r_2(iapCallback, iapFeature));
                com.facebook.internal.q_2 protectedFeature = com.facebook.internal.q_2.ProtectedMode;
                u_2 protectedCallback = new u_2(10);
                t_2.c(new com.facebook.internal.r_2(protectedCallback, protectedFeature));
                com.facebook.internal.q_2 macaFeature = com.facebook.internal.q_2.MACARuleMatching;
                u_2 macaCallback = new u_2(11);
                t_2.c(new com.facebook.internal.r_2(macaCallback, macaFeature));
                com.facebook.internal.q_2 cloudBridgeFeature = com.facebook.internal.q_2.CloudBridge;
                u_2 cloudBridgeCallback = new u_2(12);
                t_2.c(new com.facebook.internal.r_2(cloudBridgeCallback, cloudBridgeFeature));
                return;
            case 7:
                JobService service = (JobInfoSchedulerService) payload;
                JobParameters params = (JobParameters) argument;
                int schedulerMarker = JobInfoSchedulerService.a;
                // Reports the job as done with needsReschedule false, so the scheduler does not
                // retry it.
                service.jobFinished(params, false);
                return;
            case 8:
                // Kinds 8 to 15 each pass payload and argument to one static method of a library
                // class; the casts fix the expected types.
                UserMetadata.b((UserMetadata) payload, (List) argument);
                return;
            case 9:
                AndroidAppCheckTokenProvider.c((TokenProvider.TokenChangeListener) payload, (AppCheckTokenResult) argument);
                return;
            case 10:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) payload, (InternalTokenResult) argument);
                return;
            case 11:
                DeviceCacheManager.a((DeviceCacheManager) payload, (Context) argument);
                return;
            case 12:
                AppStartTrace.f((AppStartTrace) payload, (TraceMetric.Builder) argument);
                return;
            case 13:
                D0.a(((D0) payload), ((PluginErrorDetails) argument));
                return;
            case 14:
                Ib.a((Ib) payload, (S) argument);
                return;
            case 15:
                w0_2.a((w0_2) payload, (Context) argument);
                return;
            case 16:
                DebugDatabase debugDatabase = (DebugDatabase) payload;
                LogModel logModel = (LogModel) argument;
                LogStore logStore = debugDatabase.logRepository;
                logStore.getClass();
                ContentValues contentValues = new ContentValues();
                // The time, level, tag and message fields fill the columns of the same names in
                // log_data, the table that the default branch creates.
                contentValues.put("time", logModel.time);
                contentValues.put("level", logModel.level);
                contentValues.put("tag", logModel.tag);
                contentValues.put("message", logModel.message);

                ((SQLiteDatabase) logStore.database).insert("log_data", null, contentValues);
                return;
            default:
                DebugDatabase debugDb = (DebugDatabase) payload;
                Context context = (Context) argument;
                Object lock = DebugDatabase.LOCK;
                debugDb.getClass();
                // The old database file is deleted first, so earlier debug logs are lost and the
                // create table statements below never meet existing tables.
                SQLiteDatabase.deleteDatabase(context.getDatabasePath("remote_debugger_data.db"));

                debugDb.database = context.openOrCreateDatabase("remote_debugger_data.db", 0, null);
                debugDb.database.setVersion(Integer.MAX_VALUE);
                debugDb.netLogRepository = new zerobranch.androidremotedebugger.source.repository.b_2(debugDb.database);
                // net_log_data stores one row per network call; every column is text except the
                // auto-increment id and the integer code.
                debugDb.database.execSQL("create table net_log_data (_id integer primary key autoincrement, query_id text, method text," +
                        "code integer," +
                        "message text," +
                        "full_status text," +
                        "full_ip_address text," +
                        "query_type text," +
                        "time text," +
                        "duration text," +
                        "request_content_type text," +
                        "body_size text," +
                        "port text," +
                        "ip text," +
                        "url text," +
                        "body text," +
                        "error_message text," +
                        "headers text);");
                debugDb.logRepository = new LogStore(debugDb.database);
                // These column names must stay in step with the keys that kind 16 writes: time,
                // level, tag and message.
                debugDb.database.execSQL("create table log_data (_id integer primary key autoincrement, time text,level text,tag text,message text);");
                return;
        }
    }
}
