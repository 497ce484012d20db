/*
 * Bundles four separate callbacks in one Function1: kind picks the branch that invoke runs, and
 * first, second and third hold the values captured for that branch, cast back to the types that
 * branch expects. Kind 0 routes a slot's load result into a SessionLoadCallback through a visitor.
 * Kind 1 reacts to consent info by showing the consent form at most once while a request is
 * marked. Kind 2 passes a consent result on into a new consent request. Kind 3 hands a finished
 * session to its caller, then reports it through toasts and on-ad messages when HakiAdManager is
 * ready. Every branch returns Unit.
 */
package ads.inline;

import com.android.haki.system.AppContext;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Iterator;

import timber.log.Timber;

import elnobex.HakiAdManager;

import app.ads.ActionDispatcher;
import app.ads.intercept.DebugInterceptor;
import app.ads2.AdsSdkManager;
import app.ads2.ConsentFormCallback;
import app.ads2.ConsentManager;
import app.ads2.ConsentResult;
import app.analytics.observers.AdLifecycleListener;
import app.tasks.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import placement.AdPlacement;

import analytics.AnalyticsLogger;

public final class AdCallback implements Function1 {
    // 0: slot load visitor
    // 1: consent form display
    // 2: consent request
    // 3: debug session callback
    public final int kind;
    /**
     * Meaning depends on kind: an AdSlot for kind 0, a ConsentManager for kind 1, an AdsSdkManager
     * for kind 2 and a Context, possibly null, for kind 3; a value of the wrong type makes invoke
     * throw ClassCastException.
     */
    public final Object first;
    /**
     * An AdPoolBase for kind 0, the result callback for kinds 1 and 3, and the Activity for kind
     * 2.
     */
    public final Object second;
    /**
     * The AdRequest2 for kind 0, the Activity for kind 1, the result callback for kind 2 and the
     * DebugInterceptor for kind 3.
     */
    public final Object third;

    /**
     * kind comes last so the three captured values line up with first, second and third; an
     * unknown kind is accepted and makes invoke do nothing.
     */
    public AdCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AdSlot slot = (AdSlot) this.first;
                AdPoolBase pool = (AdPoolBase) this.second;
                AdRequest2 request = (AdRequest2) this.third;
                CompositeVisitor visitor = (CompositeVisitor) obj;
                Intrinsics.checkNotNullParameter(visitor, "$this$addVisitor");
                // The load result arrives later in SessionLoadCallback, which needs the same
                // request to retry and the pool to count failures.
                visitor.onFirstCallback = new SessionLoadCallback(request, visitor, slot, pool);
                return unit;
            }

            case 1: {
                ConsentManager manager = (ConsentManager) this.first;
                Function1 callback = (Function1) this.second;
                Activity activity = (Activity) this.third;
                FormError formError = (FormError) obj;

                // A non-null error means the form cannot be shown now; the caller gets a failed
                // result carrying the error's message.
                if (formError != null) {
                    manager.getLog().i("Hiện tại không thể hiển thị form");
                    callback.invoke(new ConsentResult(false, formError.getMessage()));
                    return unit;
                } else {
                    manager.getLog().i("Chuẩn bị hiển thị form");
                    // The flag refuses a second form while one is requested; the caller still gets
                    // an answer, a failed result with no message.
                    if (manager.consentRequested) {
                        manager.getLog().i("Form đang được hiển thị, không hiển thị lại");
                        callback.invoke(new ConsentResult(false, null));
                        return unit;
                    } else {
                        // Set before loading, so a callback that arrives while the form loads
                        // takes the branch above instead of opening a second form.
                        manager.consentRequested = true;
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                new ConsentFormCallback(manager, callback, activity));
                        return unit;
                    }
                }
            }

            case 2: {
                AdsSdkManager sdkManager = (AdsSdkManager) this.first;
                Activity activity = (Activity) this.second;
                Function1 callback = (Function1) this.third;
                ConsentResult status = (ConsentResult) obj;
                Intrinsics.checkNotNullParameter(status, "status");
                sdkManager.getLog().d("Consent requested");
                // The callback and status are not used directly here; they travel together in an
                // ActionDispatcher given to requestConsent.
                sdkManager.requestConsent(activity, new ActionDispatcher(4, callback, status));
                return unit;
            }

            case 3: {
                Context context = (Context) this.first;
                Function1 callback = (Function1) this.second;
                DebugInterceptor interceptor = (DebugInterceptor) this.third;
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");

                // The toast needs both a source format and a context; without either it is
                // skipped.
                if (session.sourceFormat != null && context != null) {
                    AppUtilsKt.showToast(context, session.sourceFormat + " - " + session.error);
                }
                // The session reaches the caller before any debug check, so the caller is served
                // even when debug mode is off or the checks below throw.
                callback.invoke(session);

                View view = session.view;
                AdProvider provider = interceptor.ad;
                try {
                    // Everything below, the on-ad messages and provider toasts, runs only while
                    // HakiAdManager reports ready.
                    if (!HakiAdManager.isReady()) {
                        Timber.Forest.i("Debug mode is disabled");
                        kotlin.ResultKt.createFailure(new Exception("Debug mode is disabled"));
                        return unit;
                    }
                    // Each provider type check is separate; a message goes on the ad view when
                    // there is one, otherwise a toast when a context exists.
                    boolean isEmptyAd = provider instanceof EmptyAd;
                    AdPlacement placement = interceptor.placement;
                    if (isEmptyAd && view != null) {
                        interceptor.showMessage(view, placement.name + " - " + placement.id + " - " + placement.type);
                    }
                    if (provider instanceof NoFillError) {
                        if (view != null) interceptor.showMessage(view, placement.name + " - " + placement.id + " - NimbusOS enable: false");
                        else if (context != null) AppUtilsKt.showToast(context, "Dev đã tắt Ad!");
                    }
                    if (provider instanceof LoadTimeoutError) {
                        if (view != null) interceptor.showMessage(view, placement.name + " - " + placement.id + " - Haki_ads_activate: false");
                        else if (context != null) AppUtilsKt.showToast(context, "haki_ads_activate đang tắt phiên bản này");
                    }
                    if (provider instanceof NoNetworkError) {
                        if (view != null) interceptor.showMessage(view, placement.name + " - " + placement.id + " - enable: false");
                        else if (context != null) AppUtilsKt.showToast(context, "Placement disabled!");
                    }
                    return unit;
                } catch (Throwable processError) {
                    if (HakiAdManager.isReady()) {
                        Toast.makeText(AppContext.application(), processError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    String message = "runFaulty " + interceptor;
                    // An empty parameter bundle is formatted together with the message, and the
                    // same bundle is later passed to every observer.
                    Bundle bundle = new ParametersBuilder().getBundle();
                    String formattedMessage = AnalyticsLogger.format(bundle, message);
                    Firebase firebase = Firebase.INSTANCE;
                    FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                    crashlytics.log(formattedMessage);
                    Timber.Forest forest = Timber.Forest;
                    forest.v(formattedMessage);
                    forest.e(processError, message);
                    crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                    crashlytics.recordException(processError);
                    Iterator iterator = AnalyticsLogger.observers.iterator();

                    while (iterator.hasNext()) {
                        ((AdLifecycleListener) iterator.next()).onLogged(message, processError, bundle);
                    }
                    kotlin.ResultKt.createFailure(processError);

                    return unit;
                }
            }

            default:
                return unit;
        }
    }
}
