package app.analytics3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.g0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.y_2;

import com.android.haki.sdk.appmetrica.AppmetricaInitializer;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.ParametersBuilder;

import ads.inline.AdSession;
import ads.inline.AdmobRevenue;
import ads.inline.ApplovinRevenue;

import adsdk.AdPlugin;

import placements.AdPlacement;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;

import listeners.ListenerDefaults;
import logging.AnalyticsLogger;
import observers.AdEventHandler;
import app.analytics.observers.AdLifecycleListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Trình xử lý doanh thu quảng cáo dành riêng cho AppMetrica.
 * <p>
 * Gửi doanh thu quảng cáo (Admob, Applovin) sang AppMetrica và ghi sự kiện ad_impression_appmetrica.
 */
public final class AdRevenueTracker implements AdLifecycleListener {
    /**
     * Used only to obtain the AppLovin SDK instance when reporting Applovin revenue.
     */
    public final Context context;
    public final AppmetricaInitializer appmetricaInitializer;

    /**
     * Khởi tạo trình theo dõi mới
     *
     * @param appmetricaInitializer Bộ khởi tạo AppMetrica, cung cấp logger
     * @param context Ngữ cảnh ứng dụng Android
     */
    public AdRevenueTracker(@NotNull AppmetricaInitializer appmetricaInitializer, @NotNull Context context) {
        this.appmetricaInitializer = appmetricaInitializer;
        this.context = context;
    }

    /**
     * Empty overrides ignore their events. The overrides that forward to ListenerDefaults keep the
     * shared behaviour. Only onAdRevenue does work specific to this tracker.
     */
    @Override
    public void onLifecycleEvent(@NotNull y_2 owner, @NotNull p_2 event) {

    }

    @Override
    public void onAdLoadStart(@NotNull AdSession session) {

    }

    @Override
    public void onAdImpression(@NotNull AdPlacement placement, @NotNull AdSession session) {
        ListenerDefaults.onAdImpression(placement, session);
    }

    @Override
    public void onAdLoadComplete(@NotNull AdPlacement placement, @NotNull AdSession session) {
        ListenerDefaults.onAdLoadComplete(placement, session);
    }

    @Override
    public void onAdLoaded(@NotNull AdSession session) {
        // Không cần xử lý riêng cho sự kiện này trong AdRevenueTracker
    }

    @Override
    public void onAdPlacementLoadFailed(@NotNull AdPlacement placement, @NotNull AdSession session) {

    }

    @Override
    public void onAdShowStart(@NotNull AdPlacement placement, @NotNull AdSession session) {
        ListenerDefaults.onAdShowStart(placement, session);
    }

    @Override
    public void onAdShowEnd(@NotNull AdPlacement placement, @NotNull AdSession session) {
        ListenerDefaults.onAdShowEnd(placement, session);
    }

    @Override
    public void onAdDismissed(@NotNull AdSession session) {

    }

    @Override
    public void onAdSkipped(@NotNull AdPlacement placement, @NotNull AdSession session) {
        ListenerDefaults.onAdSkipped(placement, session);
    }

    @Override
    public void onAdCompleted(@NotNull AdSession session) {

    }

    /**
     * Báo cáo doanh thu quảng cáo (Admob hoặc Applovin) lên AppMetrica
     * và ghi sự kiện ad_impression_appmetrica kèm tiền tệ và giá trị.
     */
    @Override
    public void onAdRevenue(@NotNull AdSession session) {
        i_2 revenue = session.revenue;

        // With no revenue on the session, only an error is logged. Nothing is sent to AppMetrica
        // and no ad_impression_appmetrica event is recorded.
        if (revenue == null) {
            appmetricaInitializer.getLogger().e("Doanh thu quảng cáo null, không thể gửi dữ liệu");
            return;
        }

        // Admob revenue is reported together with the session source. Applovin revenue is reported
        // with the SDK instance taken from context.
        if (revenue instanceof AdmobRevenue) {
            appmetricaInitializer.getLogger().i("Gửi doanh thu Admob: " + revenue.m() + " " + revenue.k());

            AppMetrica.reportExternalAdRevenue(
                    ((AdmobRevenue) revenue).adValue,
                    session.source
            );
        } else if (revenue instanceof ApplovinRevenue) {
            appmetricaInitializer.getLogger().i("Gửi doanh thu Applovin: " + revenue.m() + " " + revenue.k());

            AppMetrica.reportExternalAdRevenue(
                    ((ApplovinRevenue) revenue).maxAd,
                    AppLovinSdk.getInstance(context)
            );
        } else {
            // Any other revenue type throws here, so the impression event below is never logged
            // for it. A new revenue type needs its own branch.
            throw new g0_2(0);
        }

        // Ghi sự kiện hiển thị quảng cáo kèm tiền tệ và giá trị doanh thu
        ArrayList events = AnalyticsLogger.entries;
        ParametersBuilder builder = new ParametersBuilder();
        // Currency comes from k() and the value from m(). These are the same two values printed in
        // the log lines above, in reverse order.
        builder.param("currency", revenue.k());
        builder.param("value", revenue.m());
        // The event is logged only after the AppMetrica report call has returned without throwing.
        AnalyticsLogger.logEvent("ad_impression_appmetrica", null, builder.getBundle());
    }

    @Override
    public void onAdClicked(@NotNull AdSession session) {

    }

    @Override
    public void onApplicationInit(@NotNull Application application) {

    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {

    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        ListenerDefaults.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPreCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreStarted(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPostStarted(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPreResumed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPostResumed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPrePaused(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPostPaused(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPreStopped(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPostStopped(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPreDestroyed(@NotNull Activity activity) {

    }

    @Override
    public void onPluginRegistered(@NotNull AdPlugin plugin, @NotNull AdEventHandler handler) {
        // AdRevenueTracker không cần xử lý plugin
    }

    @Override
    public void onLog(@Nullable String message, @Nullable Throwable throwable, @Nullable Bundle extras) {
        // Only the message and extras are forwarded; the throwable is dropped.
        ListenerDefaults.onLog(message, extras);
    }

    @Override
    public void onLogEvent(@Nullable String eventType, @Nullable Throwable throwable, @Nullable Bundle extras) {

    }

    @Override
    public void onActivityPostDestroyed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPreSaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        ListenerDefaults.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPostSaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        ListenerDefaults.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityLifecycle(@NotNull Activity activity, @NotNull p_2 event) {
        ListenerDefaults.onActivityLifecycle(activity, event);
    }
}
