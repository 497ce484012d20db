/*
 * Coroutine exception handler that reports failures to logging and analytics when kind is 0 and
 * ignores them for any other kind. For kind 0 it builds a message from the coroutine's name and
 * context and sends the formatted text to Crashlytics and Timber. When a throwable is present, it
 * also records the exception, and it then notifies every registered AnalyticsLogger observer.
 */
package app.util;

import android.os.Bundle;

import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import analytics.AnalyticsLogger;

import app.analytics.observers.AdLifecycleListener;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;

import timber.log.Timber;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public CrashHandler(int kind) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutine machinery find
        // this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        switch (this.kind) {
            case 0:
                // If the context has no CoroutineName, the string concatenation inserts "null" in
                // its place.
                String message = coroutineContext.get(CoroutineName.Key) + " on " + coroutineContext + " crashed";
                Bundle bundle = new ParametersBuilder().getBundle();
                String format = AnalyticsLogger.format(bundle, message);
                Firebase firebase = Firebase.INSTANCE;
                FirebaseCrashlyticsKt.getCrashlytics(firebase).log(format);
                Timber.Forest.v(format);
                if (throwable != null) {
                    Timber.Forest.e(throwable, message);
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(throwable);
                }
                // Observers receive the raw message and the empty parameter bundle rather than the
                // formatted text, and they are called even when throwable is null.
                for (AdLifecycleListener observer : AnalyticsLogger.observers) {
                    observer.onLogged(message, throwable, bundle);
                }
                return;
            default:
                return;
        }
    }
}
