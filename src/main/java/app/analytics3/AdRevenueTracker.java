package app.analytics3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.haki.sdk.appmetrica.AppmetricaInitializer;
import com.applovin.sdk.AppLovinSdk;
import ads.inline.AdRevenue;
import com.google.firebase.analytics.ParametersBuilder;

import ads.inline.AdSession;
import ads.inline.AdmobRevenue;
import ads.inline.ApplovinRevenue;

import placement.AdPlacement;

import io.appmetrica.analytics.AppMetrica;

import analytics.AnalyticsLogger;
import app.analytics.observers.PluginHost;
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
     * Empty overrides ignore their events. The overrides that forward to the AdLifecycleListener
     * defaults keep the shared behaviour. Only onSessionUpdated does work specific to this tracker.
     */
    @Override
    public void onLifecycleEvent(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {

    }

    @Override
    public void onSessionStart(@NotNull AdSession session) {

    }

    @Override
    public void onPlacementShown(@NotNull AdPlacement placement, @NotNull AdSession session) {
        AdLifecycleListener.super.onPlacementShown(placement, session);
    }

    @Override
    public void onPlacementLoaded(@NotNull AdPlacement placement, @NotNull AdSession session) {
        AdLifecycleListener.super.onPlacementLoaded(placement, session);
    }

    @Override
    public void onSessionEnd(@NotNull AdSession session) {
        // Không cần xử lý riêng cho sự kiện này trong AdRevenueTracker
    }

    @Override
    public void onPlacementFailed(@NotNull AdPlacement placement, @NotNull AdSession session) {

    }

    @Override
    public void onPlacementClicked(@NotNull AdPlacement placement, @NotNull AdSession session) {
        AdLifecycleListener.super.onPlacementClicked(placement, session);
    }

    @Override
    public void onPlacementClosed(@NotNull AdPlacement placement, @NotNull AdSession session) {
        AdLifecycleListener.super.onPlacementClosed(placement, session);
    }

    @Override
    public void onSessionClosed(@NotNull AdSession session) {

    }

    @Override
    public void onPlacementRewarded(@NotNull AdPlacement placement, @NotNull AdSession session) {
        AdLifecycleListener.super.onPlacementRewarded(placement, session);
    }

    @Override
    public void onSessionCompleted(@NotNull AdSession session) {

    }

    /**
     * Báo cáo doanh thu quảng cáo (Admob hoặc Applovin) lên AppMetrica
     * và ghi sự kiện ad_impression_appmetrica kèm tiền tệ và giá trị.
     */
    @Override
    public void onSessionUpdated(@NotNull AdSession session) {
        AdRevenue revenue = session.ad;

        // With no revenue on the session, only an error is logged. Nothing is sent to AppMetrica
        // and no ad_impression_appmetrica event is recorded.
        if (revenue == null) {
            appmetricaInitializer.getLog().e("Doanh thu quảng cáo null, không thể gửi dữ liệu");
            return;
        }

        // Admob revenue is reported together with the session source. Applovin revenue is reported
        // with the SDK instance taken from context.
        if (revenue instanceof AdmobRevenue) {
            appmetricaInitializer.getLog().i("Gửi doanh thu Admob: " + revenue.value() + " " + revenue.currencyCode());

            AppMetrica.reportExternalAdRevenue(
                    ((AdmobRevenue) revenue).adValue,
                    session.source
            );
        } else if (revenue instanceof ApplovinRevenue) {
            appmetricaInitializer.getLog().i("Gửi doanh thu Applovin: " + revenue.value() + " " + revenue.currencyCode());

            AppMetrica.reportExternalAdRevenue(
                    ((ApplovinRevenue) revenue).maxAd,
                    AppLovinSdk.getInstance(context)
            );
        } else {
            // Any other revenue type throws here, so the impression event below is never logged
            // for it. A new revenue type needs its own branch.
            throw new NoWhenBranchMatchedException();
        }

        // Ghi sự kiện hiển thị quảng cáo kèm tiền tệ và giá trị doanh thu
        ParametersBuilder builder = new ParametersBuilder();
        // Currency comes from currencyCode() and the value from value(). These are the same two values printed in
        // the log lines above, in reverse order.
        builder.param("currency", revenue.currencyCode());
        builder.param("value", revenue.value());
        // The event is logged only after the AppMetrica report call has returned without throwing.
        AnalyticsLogger.logEvent("ad_impression_appmetrica", null, builder.getBundle());
    }

    @Override
    public void onSessionError(@NotNull AdSession session) {

    }

    @Override
    public void onAppInitialized(@NotNull Application application) {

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
        AdLifecycleListener.super.onActivitySaveInstanceState(activity, outState);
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
    public void onHandlerBound(@NotNull Application plugin, @NotNull PluginHost handler) {
        // AdRevenueTracker không cần xử lý plugin
    }

    @Override
    public void onLogged(@Nullable String message, @Nullable Throwable throwable, @Nullable Bundle extras) {
        // Only the message and extras are forwarded; the throwable is dropped.
        AdLifecycleListener.super.onLogged(message, null, extras);
    }

    @Override
    public void onEventRecorded(@Nullable String eventType, @Nullable Throwable throwable, @Nullable Bundle extras) {

    }

    @Override
    public void onActivityPostDestroyed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityPreSaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        AdLifecycleListener.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPostSaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        AdLifecycleListener.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityLifecycle(@NotNull Activity activity, @NotNull Lifecycle.Event event) {
        AdLifecycleListener.super.onActivityLifecycle(activity, event);
    }
}
