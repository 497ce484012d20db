// Stand-in for the UMP consent SDK (com.google.android.ump.UserMessagingPlatform). Consent is kept in
// the app's SharedPreferences "ump_stand_in": unknown until the info is updated; required only for the
// EEA debug geography; showing the form records consent as obtained (no user to ask).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** How many times a consent form was shown (the stand-in's record). */
    public static int formsShown;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInConsentInformation info = new StandInConsentInformation(activity.getApplicationContext());
        // No form appears here and the listener always gets null, whereas UMP shows a form and can
        // pass a FormError.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                formsShown++;
                info.prefs.edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
            }
            listener.onConsentFormDismissed(null);
        });
    }

    static final class StandInConsentInformation implements ConsentInformation {
        final SharedPreferences prefs;

        StandInConsentInformation(Context context) {
            prefs = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The failure listener is never called here, unlike UMP, which passes a FormError to
            // it when the update cannot be fetched.
            new Handler(Looper.getMainLooper()).post(() -> {
                ConsentDebugSettings debug = parameters.getConsentDebugSettings();
                boolean eea = debug != null && debug.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
                if (getConsentStatus() != ConsentStatus.OBTAINED) {
                    prefs.edit().putInt("status", eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }
    }
}
