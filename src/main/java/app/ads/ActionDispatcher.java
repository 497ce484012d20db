package app.ads;

import elnobex.DebugMenuAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.haki.update.HakiAppUpdateActivity;
import com.android.haki.update.HakiAppUpdateVersionView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import ads.inline.AdException;
import ads.inline.AdProvider;
import ads.inline.AdRequest2;
import ads.inline.AdRequester;
import ads.inline.AdSession;
import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;
import premium.PremiumPackModel;
import ads.inline.SessionListener;

import elnobex.HakiAdManager;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.success.SuccessNavArgs;
import app.themes.ThemesToPreviewAction;
import app.ui.presets.FluidNavArgs;

import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import create.PresetArgs;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment;
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import navutil.FragmentNavigation;

import prefs.AppPrefs;

import preset.Preset;

import app.ads.intercept.AdTrackingInterceptor;
import app.ads2.AdResult;
import app.ads2.AppOpenManager;
import app.ads2.ConsentResult;
import analytics.AnalyticsLogger;
import app.analytics.observers.AdLifecycleListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import timber.log.Timber;

import callbacks.FragmentRunnable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One Function1 whose behaviour is chosen by switching_field. first and second are captured values
 * whose types depend on the case, and invoke's argument is cast the same way. A mismatched type
 * throws ClassCastException. Values 0 to 5 are the ad layer's own
 * cases; the screens' kinds come with their screens.
 */
public final class ActionDispatcher implements Function1 {
    public final Object first;
    public final Object second;
    public final int switching_field;

    public ActionDispatcher(int switchingField, Object first, Object second) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                AdmobNativeAd nativeProvider = (AdmobNativeAd) this.first;
                NativeAd nativeAd = (NativeAd) this.second;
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
                        Toast.makeText(com.facebook.appevents.g_2.c(), th.getMessage(), 0).show();
                    }
                    HakiAdManager.INSTANCE.getClass();
                    ArrayList reporters = AnalyticsLogger.reporters;
                    String message = "runFaulty " + nativeProvider;
                    Bundle bundle = new ParametersBuilder().getBundle();
                    String logLine = AnalyticsLogger.formatMessage(bundle, message);
                    Firebase firebase = Firebase.INSTANCE;
                    // The same line goes to Crashlytics and Timber, then the exception goes to
                    // Crashlytics and to every registered reporter with the same bundle.
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).log(logLine);
                    Timber.Forest forest = Timber.Forest;
                    forest.v(logLine);
                    forest.e(th, message);
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(th);
                    for (AdLifecycleListener reporter : AnalyticsLogger.reporters) {
                        reporter.onLogged(message, th, bundle);
                    }
                }
                return unit;
            case 1:
                SessionListener sessionListener = (SessionListener) this.first;
                AdSession clickedSession = (AdSession) this.second;
                View clickedView = (View) object;
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // The view only has to be non-null. The click is forwarded with the captured
                // session.
                sessionListener.onClicked(clickedSession);
                return unit;
            case 2:
                MaxAd maxAd = (MaxAd) this.second;
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                ((MaxNativeAdLoader) this.first).destroy(maxAd);
                return unit;
            case 3:
                AdProvider provider = (AdProvider) this.first;
                AppOpenManager appOpenManager = (AppOpenManager) this.second;
                ConsentResult adInfo = (ConsentResult) object;
                Intrinsics.checkNotNullParameter(adInfo, "it");
                Activity currentActivity = appOpenManager.getActivity();
                // Throws when no current activity is available, so the request below is never made
                // without one.
                Intrinsics.checkNotNull(currentActivity);
                AdRequest2 config = new AdRequest2(null, 0L, null, null, 31);
                // The config goes through throttle before it is used for the request.
                appOpenManager.getThrottle().invoke(config);
                AdRequester.requestWithDefaults(provider, currentActivity, config, new DebugMenuAction(7));
                return unit;
            case 4:
                Function1 onAdInfo = (Function1) this.first;
                ConsentResult currentInfo = (ConsentResult) this.second;
                AdResult adResult = (AdResult) object;
                Intrinsics.checkNotNullParameter(adResult, "it");
                // Passes on a new AdInfo built from the captured one. The AdResult is only
                // null-checked and not used.
                onAdInfo.invoke(new ConsentResult(currentInfo.getOk(), currentInfo.getMessage()));
                return unit;
            case 5:
                Function1 onSession = (Function1) this.first;
                AdTrackingInterceptor adTrackingInterceptor = (AdTrackingInterceptor) this.second;
                AdSession adSession = (AdSession) object;
                Intrinsics.checkNotNullParameter(adSession, "it");
                // The session callback runs first, before any delay is scheduled or any error is
                // reported.
                onSession.invoke(adSession);
                if (adTrackingInterceptor.ad.type().isFullscreen() || adTrackingInterceptor.needsDelay()) {
                    // 5 * 1000L gives 5000. The callback is scheduled for fullscreen ad types or
                    // when needsDelay holds.
                    adTrackingInterceptor.pendingCallback.schedule(5 * 1000L);
                }
                // Errors are logged as hk_ad_error and reported only when the session holds one.
                if (adSession.error != null) {
                    adTrackingInterceptor.sendDefaultEvent("hk_ad_error");
                    HakiAdManager.INSTANCE.getClass();
                    ArrayList errorReporters = AnalyticsLogger.reporters;
                    AdException adException = adSession.error;
                    Intrinsics.checkNotNull(adException);
                    AnalyticsLogger.logException(adException);
                }
                return unit;
            case 6:
                HakiAppUpdateVersionView hakiAppUpdateVersionView = (HakiAppUpdateVersionView) this.first;
                Context context = (Context) this.second;
                AdSession updateSession = (AdSession) object;
                Intrinsics.checkNotNullParameter(updateSession, "session");
                // The update screen opens only while touchActive is false.
                if (!hakiAppUpdateVersionView.touchActive) {
                    context.startActivity(new Intent(context, HakiAppUpdateActivity.class));
                }
                return unit;
            case 8:
                CreateFragment createFragment = (CreateFragment) this.first;
                Preset preset = (Preset) this.second;
                Intrinsics.checkNotNullParameter((AdSession) object, "it");
                NavController navController = FragmentNavigation.safeNavController(createFragment, R.id.createFragment);
                // With no controller found, navigation is skipped and nothing else happens.
                if (navController != null) {
                    PresetArgs presetArgs = new PresetArgs();
                    int presetId = preset.id;
                    HashMap hashMap = presetArgs.arguments;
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
                NavController favoritesNavController = FragmentNavigation.safeNavController(favoritesFragment, R.id.favoritesFragment);
                // Navigates only when a controller is found, passing the favourite's id as
                // presetId.
                if (favoritesNavController != null) {
                    FluidNavArgs fluidNavArgs = new FluidNavArgs();
                    int favoritePresetId = favoritePreset.id;
                    fluidNavArgs.arguments.put("presetId", favoritePresetId);
                    favoritesNavController.navigate(fluidNavArgs);
                }
                return unit;
            case 10:
                FluidFragment fluidFragment = (FluidFragment) this.first;
                Function1 onPresetReady = (Function1) this.second;
                Preset fluidPreset = (Preset) object;
                Activity requireActivity = fluidFragment.getActivity();
                // Skipped when the fragment has no activity. Otherwise the work moves to the UI
                // thread.
                if (requireActivity != null) {
                    requireActivity.runOnUiThread(new FragmentRunnable(fluidFragment, fluidPreset, onPresetReady, 24));
                }
                return unit;
            case 11:
                LanguageActivity languageActivity = (LanguageActivity) this.first;
                Class targetClass = (Class) this.second;
                AdSession languageSession = (AdSession) object;
                Intrinsics.checkNotNullParameter(languageSession, "it");
                String selectedLanguage = languageActivity.getSelectedLanguage();
                Intrinsics.checkNotNullParameter(selectedLanguage, "<set-?>");
                // The language is saved before the restart, so the new activity reads the new
                // value.
                AppPrefs.INSTANCE.setLanguageCode(selectedLanguage);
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
                Intrinsics.checkNotNullParameter(premiumSession, "it");
                // The selection changes first, and submitPacks then pushes the list with the new
                // selection.
                premiumFragment.selectedPack = premiumPackModel.product;
                premiumFragment.submitPacks();
                return unit;
            case 13:
                PreviewFragment previewFragment = (PreviewFragment) this.first;
                Preset previewPreset = (Preset) this.second;
                NavController previewNavController = FragmentNavigation.safeNavController(previewFragment, R.id.previewFragment);
                if (previewNavController != null) {
                    Bundle previewBundle = new Bundle();
                    previewBundle.putInt("presetId", previewPreset.id);
                    // Navigates to its own destination with the new presetId, popping the current
                    // preview first.
                    NavOptions previewOptions = new NavOptions.Builder().setPopUpTo(R.id.previewFragment, true).build();
                    previewNavController.navigate(R.id.previewFragment, previewBundle, previewOptions);
                }
                return unit;
            case 14:
                SuccessFragment successFragment = (SuccessFragment) this.first;
                Preset successPreset = (Preset) this.second;
                AdSession successSession = (AdSession) object;
                Intrinsics.checkNotNullParameter(successSession, "it");
                NavController successNavController = FragmentNavigation.safeNavController(successFragment, R.id.successFragment);
                if (successNavController != null) {
                    SuccessNavArgs successNavArgs = new SuccessNavArgs();
                    int successPresetId = successPreset.id;
                    successNavArgs.arguments.put("presetId", successPresetId);
                    successNavController.navigate(successNavArgs);
                }
                return unit;
            case 15:
                ThemesFragment themesFragment = (ThemesFragment) this.first;
                Preset themePreset = (Preset) this.second;
                Intrinsics.checkNotNullParameter((AdSession) object, "it");
                NavController themesNavController = FragmentNavigation.safeNavController(themesFragment, R.id.themesFragment);
                if (themesNavController != null) {
                    ThemesToPreviewAction themesToPreviewAction = new ThemesToPreviewAction();
                    int themePresetId = themePreset.id;
                    themesToPreviewAction.arguments.put("presetId", themePresetId);
                    themesNavController.navigate(themesToPreviewAction);
                }
                return unit;
            case 16:
                JaltaRexFragment jaltaRexFragment = (JaltaRexFragment) this.first;
                Preset selectedPreset = (Preset) this.second;
                Preset clickedPreset = (Preset) object;
                int wallpaperStability = JaltaRexFragment.STABILITY;
                NavController wallpaperNavController = FragmentNavigation.safeNavController(jaltaRexFragment, R.id.jaltaRexFragment);
                if (wallpaperNavController != null) {
                    Pair[] wallpaperArgs = new Pair[1];
                    int wallpaperPresetId = clickedPreset.id;
                    wallpaperArgs[0] = new Pair("presetId", Integer.valueOf(wallpaperPresetId));
                    Bundle wallpaperBundle = BundleKt.bundleOf(wallpaperArgs);
                    // Reopens the editor on the clicked preset in place of this one.
                    NavOptions wallpaperOptions = new NavOptions.Builder().setPopUpTo(R.id.jaltaRexFragment, true).build();
                    wallpaperNavController.navigate(R.id.jaltaRexFragment, wallpaperBundle, wallpaperOptions);
                }
                return unit;
            case 17:
                Fragment fragment = (JaltaRexFragment) this.first;
                Function0 action = (Function0) this.second;
                Preset loadedPreset = (Preset) object;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Skipped when the fragment has no activity. Otherwise the loaded preset is
                    // handed on on the UI thread.
                    activity.runOnUiThread(new FragmentRunnable(fragment, loadedPreset, action, 25));
                }
                return unit;
            default:
                // Kinds 7 and 18 and up are other screens' jobs; they come with their
                // screens.
                return unit;
        }
    }
}
