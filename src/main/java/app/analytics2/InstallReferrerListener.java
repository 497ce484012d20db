/*
 * Reports the install referrer once the referrer service connection is ready. When setup succeeds,
 * the referrer is read and sent as an hk_install_referrer analytics event, and the holder's
 * referrerSent flag is then set. A failed read sends the error message in the same event instead.
 * After that the client is closed and the coroutine waiting on the continuation resumes with Unit.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.ParametersBuilder;

import app.remote.RemoteValue;


import kotlin.reflect.KProperty;

import kotlin.Unit;

import timber.log.Timber;

import analytics.AnalyticsLogger;

import kotlinx.coroutines.CancellableContinuation;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerHolder holder;
    public final CancellableContinuation continuation;

    public InstallReferrerListener(InstallReferrerClient client, InstallReferrerHolder holder, CancellableContinuation continuation) {
        this.client = client;
        this.holder = holder;
        this.continuation = continuation;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Only logs, and does not resume the continuation.
        Timber.Forest.d("InstallReferrerPlugin discontected");
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            InstallReferrerClient client = this.client;
            // Any code but OK skips the read but still closes the connection and resumes.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    ReferrerDetails details = client.getInstallReferrer();
                    ParametersBuilder builder = new ParametersBuilder();
                    String referrer = details.getInstallReferrer();
                    // A null referrer throws here, before any event is logged.
                    Intrinsics.checkNotNullExpressionValue(referrer, "getInstallReferrer(...)");
                    builder.param("page_location", referrer);
                    AnalyticsLogger.logEvent("hk_install_referrer", null, builder.getBundle());
                    // The flag is set only after the event is logged, so a RemoteException
                    // leaves it unset.
                    RemoteValue referrerSent = holder.referrerSent;
                    KProperty property = InstallReferrerHolder.delegatedProperties[0];
                    referrerSent.setValue(Boolean.TRUE, property);
                } catch (RemoteException e) {
                    ParametersBuilder builder = new ParametersBuilder();
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    builder.param("error", String.valueOf(e.getMessage()));
                    AnalyticsLogger.logEvent("hk_install_referrer", null, builder.getBundle());
                }
            }
            // Reached after success, after a non-zero code or after a RemoteException; any
            // other exception skips both closing and resuming.
            client.endConnection();
            continuation.resumeWith(Unit.INSTANCE);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, and the RuntimeException type exists only
            // so this can be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}
