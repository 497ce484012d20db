/*
 * Runs one of several small actions chosen by kind, each built from the two captured objects and
 * the single invoke argument. Cases 0 to 6 serve the ad layer: destroying native ads, forwarding
 * clicks, requesting an app-open ad, passing on ad info, tracking sessions and gating the update
 * screen. Cases 7 to 15 act for screens, case 7 by reading presets from SQLite and the rest mostly
 * by navigating with a preset id. Cases 18, 19 and the default forward plugin events, drop a
 * pending runnable and cancel a subscription. Every case returns Unit.INSTANCE except 7, which
 * returns the row list, and 18, which returns the plugin's result.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.haki.system.AppContext;
import com.android.haki.update.HakiAppUpdateActivity;
import com.android.haki.update.HakiAppUpdateVersionView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity;
import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment;
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.magicfluids.jaltarex.livewallpaper.R;

import ads.inline.AdException;
import ads.inline.AdProvider;
import ads.inline.AdRequest2;
import ads.inline.AdSession;
import ads.inline.SessionListener;

import elnobex.DebugMenuAction;
import elnobex.HakiAdManager;

import app.ads.applovin.ApplovinBannerAd;
import app.ads.applovin.ApplovinNativeAd;
import app.ads.intercept.AdTrackingInterceptor;
import app.ads2.AdInfo;
import app.ads2.AdResult;
import app.ads2.AdsSdkManager;
import app.ads2.AppOpenManager;
import app.preset.db.PresetDaoImpl;
import app.success.SuccessNavArgs;
import app.themes.ThemesToPreviewAction;
import app.tasks.AnalyticsLogger;
import app.ui.PresetViewModel;
import app.ui.presets.FluidNavArgs;
import app.ui2.BaseBindingFragment;
import app.tasks.AppUtilsKt;

import callbacks.FragmentRunnable;

import create.PresetArgs;

import events.PluginEvent;

import functions.Action;
import functions.Function1;

import handlers.ViewHandler;

import navigation.NavController;
import navigation.NavOptionsBuilder;

import plugins.Plugin;

import prefs.LanguagePrefs;

import preset.Preset;
import preset.PresetType;

import premium.PremiumPackModel;

import reflect.kotlin.FragmentNav;
import reflect.kotlin.KProperty;

import reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

import stdlib.Pair;
import stdlib.Unit;

import subscriptions.Canceller;
import subscriptions.Subscription;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screens' kinds (7 and 18 and up) of app/ads/ActionDispatcher, waiting here for their screens; kinds
 * 0 to 5 (the ad layer's), 6 (update), 8 (create), 9 (favourites), 10, 16, 17 (editors), 11 (language), 12
 * (premium), 13 (preview), 14 (success) and 15 (themes) already build in src/main. Merge the two
 * when the screens come.
 *
 * One Function1 whose behaviour is chosen by kind. first and second are captured values
 * whose types depend on the case, and invoke's argument is cast the same way. A mismatched type
 * throws ClassCastException. Values 0 to 19 have their own case, and any other value falls to the
 * cancelling default.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * first and second are set once in the constructor, so one instance always runs the same
     * action on the same objects.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Nothing is checked here; a wrong type or a null shows up only when invoke casts or checks
     * it.
     */
    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        // One shared return value for every case that only acts.
        Unit unit = Unit.INSTANCE;
        // No case falls through: each ends in a return, and case 7 returns from inside its try
        // block.
        switch (this.kind) {
            case 0:
                NativeProvider nativeProvider = (NativeProvider) this.first;
                NativeAd nativeAd = (NativeAd) this.second;
                // The view is only checked for null, and a null throws before destroy is tried.
                Intrinsics.checkNotNullParameter((View) object, "it");
                // A failing destroy is caught and reported, never rethrown, so the caller still
                // gets unit.
                try {
                    nativeAd.destroy();
                } catch (Throwable th) {
                    HakiAdManager.INSTANCE.getClass();
                    // The toast shows only when HakiAdManager is ready. The logging below runs
                    // either way.
                    if (HakiAdManager.isReady()) {
                        Toast.makeText(AppContext.application(), th.getMessage(), 0).show();
                    }
                    HakiAdManager.INSTANCE.getClass();
                    ArrayList reporters = AnalyticsLogger.observers;
                    // The provider appears only in this message, through its string form.
                    String message = "runFaulty " + nativeProvider;
                    // A fresh builder's bundle is used, so the reports carry no parameters beyond
                    // the message.
                    Bundle bundle = new ParametersBuilder().getBundle();
                    // The formatted line is built once and reused for both the Crashlytics log and
                    // Timber.
                    String logLine = AnalyticsLogger.format(bundle, message);
                    Firebase firebase = Firebase.INSTANCE;
                    // The same line goes to Crashlytics and Timber, then the exception goes to
                    // Crashlytics and to every registered reporter with the same bundle.
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).log(logLine);
                    Timber.Forest forest = Timber.Forest;
                    // The verbose entry carries the formatted text, while the error entry pairs th
                    // with the shorter plain message.
                    forest.v(logLine);
                    forest.e(th, message);
                    // recordException runs after the log call, so the line is already logged when
                    // the exception is recorded.
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(th);
                    for (ErrorReporter reporter : (ArrayList<ErrorReporter>) AnalyticsLogger.observers) {
                        reporter.recordError(message, th, bundle);
                    }
                }
                return unit;
            case 1:
                // first is the listener told about the click and second the session passed along;
                // neither is checked for null before use.
                SessionListener sessionListener = (SessionListener) this.first;
                AdSession clickedSession = (AdSession) this.second;
                View clickedView = (View) object;
                int bannerStability = ApplovinBannerAd.STABILITY;
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // The view only has to be non-null. The click is forwarded with the captured
                // session.
                sessionListener.onClicked(clickedSession);
                return unit;
            case 2:
                MaxAd maxAd = (MaxAd) this.second;
                View view = (View) object;
                int nativeStability = ApplovinNativeAd.STABILITY;
                Intrinsics.checkNotNullParameter(view, "it");
                ((MaxNativeAdLoader) this.first).destroy(maxAd);
                return unit;
            case 3:
                AdProvider provider = (AdProvider) this.first;
                AppOpenManager appOpenManager = (AppOpenManager) this.second;
                AdInfo adInfo = (AdInfo) object;
                KProperty[] appOpenProperties = AppOpenManager.properties;
                // The AdInfo argument is only null-checked; the request is built from the captured
                // provider and manager.
                Intrinsics.checkNotNullParameter(adInfo, "it");
                Activity currentActivity = appOpenManager.getActivity2();
                // Throws when no current activity is available, so the request below is never made
                // without one.
                Intrinsics.checkNotNull(currentActivity);
                // A new request is made on each call, so disableDialog never sees one changed by
                // an earlier call.
                AdRequest2 config = new AdRequest2(null, 0L, null, null, 31);
                // The config goes through disableDialog before it is used for the request.
                appOpenManager.disableDialog.invoke(config);
                AppUtilsKt.requestWithDefaults(provider, currentActivity, config, new DebugMenuAction(7), 4);
                return unit;
            case 4:
                // first receives the new AdInfo, built from second's first and second values as
                // they are at invoke time.
                Function1 onAdInfo = (Function1) this.first;
                AdInfo currentInfo = (AdInfo) this.second;
                AdResult adResult = (AdResult) object;
                KProperty[] logProperties = AdsSdkManager.LOG_PROPERTIES;
                Intrinsics.checkNotNullParameter(adResult, "it");
                // Passes on a new AdInfo built from the captured one. The AdResult is only
                // null-checked and not used.
                onAdInfo.invoke(new AdInfo(currentInfo.first, currentInfo.second));
                return unit;
            case 5:
                Function1 onSession = (Function1) this.first;
                AdTrackingInterceptor adTrackingInterceptor = (AdTrackingInterceptor) this.second;
                AdSession adSession = (AdSession) object;
                KProperty[] trackingProperties = AdTrackingInterceptor.delegatedProperties;
                Intrinsics.checkNotNullParameter(adSession, "it");
                // The session callback runs first, before any delay is scheduled or any error is
                // reported.
                onSession.invoke(adSession);
                // Because || stops at the first true, needsDelay is not called for a fullscreen
                // ad; for example, a fullscreen ad is delayed even when needsDelay would be false.
                if (adTrackingInterceptor.ad.type().isFullscreen() || adTrackingInterceptor.needsDelay()) {
                    // 5 * 1000L gives 5000. The callback is scheduled for fullscreen ad types or
                    // when needsDelay holds.
                    adTrackingInterceptor.pendingCallback.schedule(5 * 1000L);
                }
                // Errors are logged as hk_ad_error and reported only when the session holds one.
                if (adSession.error != null) {
                    // The event is sent before the error is reported, and one session can take
                    // both the delay above and this error path.
                    AdTrackingInterceptor.sendDefaultEvent(adTrackingInterceptor, "hk_ad_error");
                    HakiAdManager.INSTANCE.getClass();
                    ArrayList errorReporters = AnalyticsLogger.observers;
                    AdException adException = adSession.error;
                    Intrinsics.checkNotNull(adException);
                    AnalyticsLogger.reportError(adException);
                }
                return unit;
            case 6:
                // first is the version view whose flag gates the screen, and second is the context
                // that starts it.
                HakiAppUpdateVersionView hakiAppUpdateVersionView = (HakiAppUpdateVersionView) this.first;
                Context context = (Context) this.second;
                AdSession updateSession = (AdSession) object;
                int updateViewStability = HakiAppUpdateVersionView.STABILITY;
                // The session is only null-checked; its contents do not affect whether the screen
                // opens.
                Intrinsics.checkNotNullParameter(updateSession, "session");
                // The update screen opens only while touchActive is false.
                if (!hakiAppUpdateVersionView.touchActive) {
                    // RemoteRunnable sets touchActive to true when the version view is held, after
                    // which this case starts nothing.
                    context.startActivity(new Intent(context, HakiAppUpdateActivity.class));
                }
                return unit;
            case 7:
                PresetDaoImpl presetDaoImpl = (PresetDaoImpl) this.first;
                String type = (String) this.second;
                // Unlike the other cases, the argument is the database connection, and the query
                // runs on it directly.
                final SqliteConnection db = (SqliteConnection) object;
                presetDaoImpl.getClass();
                // prepare runs before the try, so a failure there leaves no statement to close.
                final SqliteStatement statement = db.prepare("SELECT * FROM preset WHERE typePreset = ?");
                try {
                    // Binding is 1-based. A null type binds SQL NULL, and "typePreset = NULL"
                    // matches no row, so the result list is empty.
                    if (type == null) {
                        statement.bindNull(1);
                    } else {
                        // A non-null type is bound as text and compared with typePreset exactly as
                        // stored.
                        statement.bindText(1, type);
                    }
                    // Column indexes are looked up by name once, before the row loop.
                    int _columnIndexOfId = com.bumptech.glide.d_2.m(statement, "id");
                    int _columnIndexOfName = com.bumptech.glide.d_2.m(statement, "name");
                    int _columnIndexOfPathFluidCustom = com.bumptech.glide.d_2.m(statement, "pathFluidCustom");
                    int _columnIndexOfPathImageCustom = com.bumptech.glide.d_2.m(statement, "pathImageCustom");
                    int _columnIndexOfIsFavorite = com.bumptech.glide.d_2.m(statement, "isFavorite");
                    int _columnIndexOfTypePreset = com.bumptech.glide.d_2.m(statement, "typePreset");
                    // Each call builds a new list, so callers never share results.
                    ArrayList list = new ArrayList();
                    // step gives false once the rows run out, so a query with no matches returns
                    // an empty list.
                    while (statement.step()) {
                        // id is read as a long and narrowed to int.
                        int _tmpId = (int) statement.getLong(_columnIndexOfId);
                        // Null text columns stay null in the Preset and are not turned into empty
                        // strings.
                        String _tmpName = statement.isNull(_columnIndexOfName) ? null : statement.getText(_columnIndexOfName);
                        String _tmpPathFluidCustom = statement.isNull(_columnIndexOfPathFluidCustom) ? null : statement.getText(_columnIndexOfPathFluidCustom);
                        String _tmpPathImageCustom = statement.isNull(_columnIndexOfPathImageCustom) ? null : statement.getText(_columnIndexOfPathImageCustom);
                        // isFavorite is stored as an integer, and any non-zero value reads as
                        // true.
                        boolean _tmpIsFavorite = (int) statement.getLong(_columnIndexOfIsFavorite) != 0;
                        // A null typePreset gives a null PresetType. Only non-null text goes
                        // through the converter.
                        PresetType presetType = statement.isNull(_columnIndexOfTypePreset) ? null : PresetDaoImpl.stringToPresetType(statement.getText(_columnIndexOfTypePreset));
                        // Rows are added in the order the query yields them; the SQL gives no
                        // ORDER BY.
                        list.add(new Preset(_tmpId, _tmpName, _tmpPathFluidCustom, _tmpPathImageCustom, _tmpIsFavorite, presetType));
                    }
                    // Unlike most cases, this returns the row list rather than unit.
                    return list;
                } finally {
                    // Closes the statement even when binding or stepping throws.
                    statement.close();
                }
            case 8:
                // first is the screen that navigates, and second is the preset opened for editing.
                CreateFragment createFragment = (CreateFragment) this.first;
                Preset preset = (Preset) this.second;
                // The AdSession argument is only null-checked; the preset captured in second
                // decides what opens.
                Intrinsics.checkNotNullParameter((AdSession) object, "it");
                int createStability = CreateFragment.STABILITY;
                NavController navController = FragmentNav.findController(createFragment, R.id.createFragment);
                // With no controller found, navigation is skipped and nothing else happens.
                if (navController != null) {
                    PresetArgs presetArgs = new PresetArgs();
                    int presetId = preset.id;
                    HashMap hashMap = presetArgs.arguments;
                    // presetId comes from the preset captured at construction, not from the
                    // session.
                    hashMap.put("presetId", presetId);
                    // Opens the existing preset for editing, not a new one.
                    hashMap.put("isCreateNew", false);
                    navController.navigate(presetArgs);
                }
                return unit;
            case 9:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.first;
                Preset favoritePreset = (Preset) this.second;
                Intrinsics.checkNotNullParameter((AdSession) object, "it");
                int favoritesStability = FavoritesFragment.STABILITY;
                NavController favoritesNavController = FragmentNav.findController(favoritesFragment, R.id.favoritesFragment);
                // Navigates only when a controller is found, passing the favourite's id as
                // presetId.
                if (favoritesNavController != null) {
                    // Unlike case 8, no isCreateNew entry is added; presetId is the only argument.
                    FluidNavArgs fluidNavArgs = new FluidNavArgs();
                    int favoritePresetId = favoritePreset.id;
                    fluidNavArgs.arguments.put("presetId", favoritePresetId);
                    favoritesNavController.navigate(fluidNavArgs);
                }
                return unit;
            case 11:
                LanguageActivity languageActivity = (LanguageActivity) this.first;
                // targetClass comes from second, so the caller picks which activity the restart
                // opens.
                Class targetClass = (Class) this.second;
                AdSession languageSession = (AdSession) object;
                int languageStability = LanguageActivity.STABILITY;
                Intrinsics.checkNotNullParameter(languageSession, "it");
                LanguagePrefs languagePrefs = LanguagePrefs.INSTANCE;
                String selectedLanguage = languageActivity.selectedLanguage;
                languagePrefs.getClass();
                // A null selectedLanguage throws here, before anything is saved or started.
                Intrinsics.checkNotNullParameter(selectedLanguage, "<set-?>");
                // The language is saved before the restart, so the new activity reads the new
                // value.
                LanguagePrefs.delegate.setValue(selectedLanguage, LanguagePrefs.properties[0]);
                Intent intent = new Intent(languageActivity, targetClass);
                // The flags are set before startActivity. finish then closes this screen so it is
                // not returned to.
                intent.addFlags(335544320);
                languageActivity.startActivity(intent);
                languageActivity.finish();
                return unit;
            case 12:
                PremiumFragment premiumFragment = (PremiumFragment) this.first;
                PremiumPackModel premiumPackModel = (PremiumPackModel) this.second;
                AdSession premiumSession = (AdSession) object;
                int premiumStability = PremiumFragment.STABILITY;
                // The session is only null-checked; the pack captured in second is the one
                // selected.
                Intrinsics.checkNotNullParameter(premiumSession, "it");
                // The selection changes first, and submitPacks then pushes the list with the new
                // selection.
                premiumFragment.selectedPack = premiumPackModel.product;
                premiumFragment.submitPacks();
                return unit;
            case 13:
                PreviewFragment previewFragment = (PreviewFragment) this.first;
                Preset previewPreset = (Preset) this.second;
                // Unlike the other AdSession cases, this argument is not null-checked, so a null
                // session passes the cast and is ignored.
                AdSession previewSession = (AdSession) object;
                int previewStability = PreviewFragment.STABILITY;
                NavController previewNavController = FragmentNav.findController(previewFragment, R.id.previewFragment);
                if (previewNavController != null) {
                    // The single presetId pair goes to e_2.b, whose Bundle result becomes the
                    // argument bundle for navigate.
                    Pair[] previewArgs = new Pair[1];
                    int previewPresetId = previewPreset.id;
                    // Integer.valueOf boxes the id explicitly, where the other cases rely on
                    // autoboxing in put.
                    previewArgs[0] = new Pair("presetId", Integer.valueOf(previewPresetId));
                    Bundle previewBundle = com.bumptech.glide.e_2.b(previewArgs);
                    NavOptionsBuilder previewOptions = new NavOptionsBuilder();
                    previewOptions.inclusive = true;
                    // Navigates back to its own destination with the new presetId, using options
                    // built with inclusive set.
                    previewNavController.navigate(R.id.previewFragment, previewBundle, previewOptions.build());
                }
                return unit;
            case 14:
                SuccessFragment successFragment = (SuccessFragment) this.first;
                Preset successPreset = (Preset) this.second;
                AdSession successSession = (AdSession) object;
                int successStability = SuccessFragment.STABILITY;
                Intrinsics.checkNotNullParameter(successSession, "it");
                NavController successNavController = FragmentNav.findController(successFragment, R.id.successFragment);
                // As in cases 8, 9 and 13, a missing controller skips navigation without error.
                if (successNavController != null) {
                    SuccessNavArgs successNavArgs = new SuccessNavArgs();
                    int successPresetId = successPreset.id;
                    // The success destination receives the id of the preset this instance was
                    // built with.
                    successNavArgs.arguments.put("presetId", successPresetId);
                    successNavController.navigate(successNavArgs);
                }
                return unit;
            case 15:
                BaseBindingFragment themesFragment = (ThemesFragment) this.first;
                Preset themePreset = (Preset) this.second;
                Intrinsics.checkNotNullParameter((AdSession) object, "it");
                int themesStability = ThemesFragment.STABILITY;
                ((PresetViewModel) themesFragment.viewModel.getValue()).select(themePreset);
                NavController themesNavController = FragmentNav.findController(themesFragment, R.id.themesFragment);
                if (themesNavController != null) {
                    ThemesToPreviewAction themesToPreviewAction = new ThemesToPreviewAction();
                    int themePresetId = themePreset.id;
                    themesToPreviewAction.arguments.put("presetId", themePresetId);
                    themesNavController.navigate(themesToPreviewAction);
                }
                return unit;
            case 18:
                Plugin plugin = (Plugin) this.first;
                PluginEvent pluginEvent = (PluginEvent) object;
                // Both checks run before the plugin is called, so a null plugin or event throws;
                // second is passed to handle untouched, whatever its type.
                Intrinsics.checkNotNullParameter(plugin, "$plugin");
                Intrinsics.checkNotNullParameter(pluginEvent, "it");
                // Returns whatever the plugin returns for the event, with second as the extra
                // argument.
                return plugin.handle(pluginEvent, this.second);
            case 19:
                // removeCallbacks drops every pending post of this runnable on viewHandler's
                // handler, while other queued work stays; unlike most cases, the argument is not
                // null-checked.
                ViewHandler viewHandler = (ViewHandler) this.first;
                Runnable runnable = (Runnable) this.second;
                Throwable error = (Throwable) object;
                // On error, the pending runnable is removed so it never runs. The throwable is not
                // used.
                viewHandler.handler.removeCallbacks(runnable);
                return unit;
            default:
                // Kinds 10, 16 and 17 have no case, so they land here along with negative kinds;
                // first must then be a Canceller and second a Subscription.
                Canceller canceller = (Canceller) this.first;
                // The subscription's token is read at invoke time and handed to the canceller held
                // in first.
                Subscription subscription = (Subscription) this.second;
                Throwable cause = (Throwable) object;
                // Covers every kind value above 19 as well as any other value without a
                // case. The subscription's token is cancelled.
                canceller.cancel(subscription.token);
                return unit;
        }
    }
}
