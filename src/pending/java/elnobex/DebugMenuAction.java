package elnobex;

import android.content.Context;

import com.android.haki.ads.base.HakiAdView;
import com.android.haki.ads.config.AdEnableConfig;
import com.android.haki.ads.config.PlacementPrimaryConfig;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.facebook.appevents.g_2;
import com.facebook.appevents.n_2;
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;
import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import app.ads.intercept.AdTrackingInterceptor;
import app.ads2.AdResult;
import app.ads2.AdsSdkManager;
import app.ads2.AppOpenManager;
import app.crash.HakiAdUnits;
import app.crash.HakiConfig;
import app.onboarding.AdOnboardingFragment;
import app.remote.RemoteConfigManager;
import app.tasks.AppUtilsKt;
import app.util.GsonHolder;

import clipboard.ClipboardAction;
import clipboard.ClipboardEntry;
import clipboard.ClipboardItems;
import clipboard.ClipboardSection;
import clipboard.ClipboardSwitch;
import clipboard.LoadTextCoroutine;

import ads.inline.AdLoadConfig;
import ads.inline.AdLock;
import ads.inline.AdPoolBase;
import ads.inline.AdRequest2;
import ads.inline.AdSession;
import ads.inline.AdSlot;
import ads.inline.DisableDialog;
import ads.inline.FullscreenAdBase;
import ads.inline.UnlockCoroutine;

import debug.DebugFlags;

import preset.Preset;

import json.JsonParser;
import json.ListTypeToken;

import functions.Function1;

import reflect.kotlin.CoroutineScopes;
import reflect.kotlin.KProperty;

import common.Unit;

import settings.support.Intrinsics;

import strings.StringUtils;

import timber.log.Timber;

import coroutines.Cancellable;
import coroutines.Dispatchers;

import builders.CoroutineLaunchers;

import model.JobLauncher;

import work.AdErrors;

import scheduling.DefaultScheduler;

import dispatchers.DispatcherHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import analytics.AnalyticsLogger;

/**
 * One function object whose behaviour is chosen by kind. Any kind above 28 falls into the default
 * branch, which only checks its session argument.
 */
public final class DebugMenuAction implements Function1 {
    private final int kind;

    public DebugMenuAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to its own type, so passing the wrong argument type for a kind
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                // Kinds 0, 1, 10 and 21 only check that the parameters builder is non-null and add
                // nothing to it.
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            case 1: {
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            case 2:
                Intrinsics.checkNotNullParameter((AdLoadConfig) obj, "<this>");
                return Unit.INSTANCE;
            case 3: {
                AdSlot slot = (AdSlot) obj;
                int clinit = AdPoolBase.$r8$clinit;
                // Filter predicate that is true for slots that are no longer fresh.
                return Boolean.valueOf(true ^ slot.isFresh());
            }
            case 4: {
                AdSession session = (AdSession) obj;
                int clinit = HakiAdView.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 5: {
                AdSession session = (AdSession) obj;
                AdErrors resultFactory = FullscreenAdBase.resultFactory;
                Intrinsics.checkNotNullParameter(session, "it");
                // Lock fullscreen ads once and schedule a fresh unlock job
                AdLock adLock = FullscreenAdBase.adLock;
                // Locks only when not already locked, so repeated calls while locked leave the
                // running unlock timer alone.
                if (!adLock.get()) {
                    Timber.Forest.tag("AdLock").i("AdLock + locked!");
                    adLock.set(true);
                    adLock.lockedState.setValue(Boolean.TRUE);
                    // Any previous unlock job is cancelled before a new one starts, so at most one
                    // pending unlock can clear the lock.
                    Cancellable unlockJob = adLock.unlockJob;
                    if (unlockJob != null) {
                        unlockJob.cancel(null);
                    }
                    adLock.unlockJob = JobLauncher.launch(CoroutineScopes.from(Dispatchers.DEFAULT), new UnlockCoroutine(adLock, null));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AdRequest2 request = (AdRequest2) obj;
                KProperty[] delegatedProperties = AppOpenManager.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(request, "<this>");
                // Resets the request's dialog to the default setting.
                request.dialog = DisableDialog.DEFAULT;
                return Unit.INSTANCE;
            }
            case 7: {
                AdSession session = (AdSession) obj;
                KProperty[] delegatedProperties = AppOpenManager.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 8: {
                AdResult ad = (AdResult) obj;
                KProperty[] logProperties = AdsSdkManager.LOG_PROPERTIES;
                Intrinsics.checkNotNullParameter(ad, "it");
                return Unit.INSTANCE;
            }
            case 9: {
                // Unlike the other session no-ops, this kind does not even check its argument for
                // null.
                AdSession session = (AdSession) obj;
                return Unit.INSTANCE;
            }
            case 10: {
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                KProperty[] delegatedProperties = AdTrackingInterceptor.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            case 11: {
                Context context = (Context) obj;
                ArrayList items = ClipboardItems.items;
                Intrinsics.checkNotNullParameter(context, "it");
                ClipboardAction editText = n_2.v(context);
                ClipboardSection section = new ClipboardSection("Basic Information");
                String versionName = AppUtilsKt.getAppVersionName(context);
                ClipboardSection.addEntry$default(section, "App Version", versionName, versionName, editText);
                // The GAID entry starts as a placeholder. The launched coroutine fills it in
                // later, and the section is returned without waiting for it.
                ClipboardEntry gaidEntry = ClipboardSection.addEntry$default(section, "GAID", "Loading...", "Loading...", editText);
                DefaultScheduler scheduler = Dispatchers.DEFAULT;
                CoroutineLaunchers.launch$default(CoroutineScopes.from(DispatcherHolder.dispatcher), null, null, new LoadTextCoroutine(gaidEntry, context, null), 3);
                return section;
            }
            case 12: {
                Context context = (Context) obj;
                ArrayList items = ClipboardItems.items;
                Intrinsics.checkNotNullParameter(context, "it");
                ClipboardSection section = new ClipboardSection("Debugger Remote Server");
                // The switch shows the debug flag as it is when the section is built. It does not
                // change if the flag changes afterwards.
                boolean value = DebugFlags.enabled;
                ClipboardAction item = new ClipboardAction(context, 1);
                ClipboardSwitch clipboardSwitch = new ClipboardSwitch(value, item);
                section.items.add(clipboardSwitch);
                // The URL is assembled with port 8080 from the value n_2.F returns for this
                // context.
                String remoteUrl = a_2.j("http://", n_2.F(context), ":8080");
                ClipboardSection.addEntry$default(section, "Remote URL", remoteUrl, remoteUrl, n_2.v(context));
                return section;
            }
            case 13: {
                Context ctx = (Context) obj;
                ArrayList items = ClipboardItems.items;
                Intrinsics.checkNotNullParameter(ctx, "it");
                ClipboardAction editText = n_2.v(ctx);
                ClipboardSection section = new ClipboardSection("AdMob Ad Units");
                // Each lookup has its own try, so one failing key still lets the rest be listed. A
                // failure shows "Not found in manifest" with an empty copy value.
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "", "com.google.android.gms.ads.APPLICATION_ID");
                    ClipboardSection.addEntry$default(section, "Application ID", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Application ID", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/1033173712", "haki_admob_interstitial_default");
                    ClipboardSection.addEntry$default(section, "Interstitial", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Interstitial", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/9257395921", "haki_admob_app_open_default");
                    ClipboardSection.addEntry$default(section, "App Open", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "App Open", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/5224354917", "haki_admob_rewarded_default");
                    ClipboardSection.addEntry$default(section, "Rewarded", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Rewarded", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/6300978111", "haki_admob_banner_default");
                    ClipboardSection.addEntry$default(section, "Banner", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/9214589741", "haki_admob_banner_adaptive_default");
                    ClipboardSection.addEntry$default(section, "Banner Adaptive", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner Adaptive", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/2014213617", "haki_admob_banner_collapsible_default");
                    ClipboardSection.addEntry$default(section, "Banner Collapsible", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner Collapsible", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/2247696110", "haki_admob_native_default");
                    ClipboardSection.addEntry$default(section, "Native", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Native", "Not found in manifest", "", editText);
                }
                try {
                    // An inspector action that fails to register is dropped silently, and the
                    // section is still returned.
                    ClipboardSection.addAction$default(section, "Open Admob Inspector", new AdDebugAction(ctx, 2));
                } catch (Exception e) {
                }
                return section;
            }
            case 14: {
                Context ctx = (Context) obj;
                ArrayList items = ClipboardItems.items;
                Intrinsics.checkNotNullParameter(ctx, "it");
                ClipboardAction editText = n_2.v(ctx);
                ClipboardSection section = new ClipboardSection("AppLovin Ad Units");
                // The same per-key pattern as the AdMob section: each failed lookup becomes its
                // own "Not found in manifest" entry.
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "", "applovin.sdk.key");
                    ClipboardSection.addEntry$default(section, "SDK Key", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "SDK Key", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID", "haki_applovin_interstitial_default");
                    ClipboardSection.addEntry$default(section, "Interstitial", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Interstitial", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_APP_OPEN_UNIT_ID", "haki_applovin_app_open_default");
                    ClipboardSection.addEntry$default(section, "App Open", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "App Open", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_REWARDED_UNIT_ID", "haki_applovin_rewarded_default");
                    ClipboardSection.addEntry$default(section, "Rewarded", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Rewarded", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_default");
                    ClipboardSection.addEntry$default(section, "Banner", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_adaptive_default");
                    ClipboardSection.addEntry$default(section, "Banner Adaptive", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner Adaptive", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_collapsible_default");
                    ClipboardSection.addEntry$default(section, "Banner Collapsible", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Banner Collapsible", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_NATIVE_UNIT_ID", "haki_applovin_native_default");
                    ClipboardSection.addEntry$default(section, "Native", n_2.X(unitId), unitId, editText);
                } catch (Exception e) {
                    ClipboardSection.addEntry$default(section, "Native", "Not found in manifest", "", editText);
                }
                try {
                    // Kind 1 makes the action open the AppLovin debugger instead of the AdMob
                    // inspector.
                    ClipboardSection.addAction$default(section, "Open Applovin Inspector", new AdDebugAction(ctx, 1));
                } catch (Exception e) {
                }
                return section;
            }
            case 15:
                // Serializes any object with the shared Gson instance.
                return GsonHolder.GSON.toJson(obj);
            case 16:
                // Identity mapping: the argument is returned unchanged.
                return obj;
            case 17: {
                FirebaseRemoteConfigSettings.Builder remoteConfigSettings = (FirebaseRemoteConfigSettings.Builder) obj;
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
                Intrinsics.checkNotNullParameter(remoteConfigSettings, "$this$remoteConfigSettings");
                // 3600 seconds, so remote config is fetched at most once per hour. This case
                // breaks out of the switch and returns Unit from the end of the method.
                remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
                HakiAdManager hakiAdManager = HakiAdManager.INSTANCE;
                Objects.requireNonNull(hakiAdManager);
                if (HakiAdManager.isReady()) {
                    remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
                    break;
                }
                break;
            }
            case 18: {
                AdEnableConfig origin = (AdEnableConfig) obj;
                HakiConfig hakiConfig = HakiConfig.instance;
                Intrinsics.checkNotNullParameter(origin, "origin");
                // Picks the first variant whose version equals the app version name, ignoring
                // case. For example, with variants for 1.2.0 and 1.3.0, app 1.3.0 gets the second.
                // With no match or no variant list, origin is returned.
                List<AdEnableConfig> variants = origin.getVariants();
                if (variants != null) {
                    Iterator<AdEnableConfig> iterator = variants.iterator();
                    Object match = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (StringUtils.equalsIgnoreCase(((AdEnableConfig) next).getVersion(), AppUtilsKt.getAppVersionName(g_2.c()), true)) {
                            match = next;
                            break;
                        }
                    }
                    AdEnableConfig adEnableConfig = (AdEnableConfig) match;
                    if (adEnableConfig != null) {
                        return adEnableConfig;
                    }
                }
                return origin;
            }
            case 19: {
                PlacementPrimaryConfig config = (PlacementPrimaryConfig) obj;
                HakiConfig hakiConfig = HakiConfig.instance;
                Intrinsics.checkNotNullParameter(config, "it");
                // A disabled placement config is replaced by the shared HakiConfig.placements
                // value.
                return !((Boolean) config.getEnable()).booleanValue() ? HakiConfig.placements : config;
            }
            case 20: {
                String unitId = (String) obj;
                HakiAdUnits hakiAdUnits = HakiAdUnits.instance;
                Intrinsics.checkNotNullParameter(unitId, "it");
                HakiConfig hakiConfig = HakiConfig.instance;
                Objects.requireNonNull(hakiConfig);
                KProperty kProperty = HakiConfig.propertyDelegates[0];
                HakiConfig.logger.getValue(hakiConfig, kProperty).info(a_2.j("Thay đổi unitId: ", unitId, ", tạo lại adFactory.. "));
                // Only unit ids that start with one of these two prefixes cause the ad factory to
                // be rebuilt. Every other id is just logged.
                if (StringUtils.startsWith(unitId, "haki_admob_", false) || StringUtils.startsWith(unitId, "haki_applovin_", false)) {
                    HakiAdManager hakiAdManager = HakiAdManager.INSTANCE;
                    HakiAdManager.getAds().adFactory = g_2.c().bind(HakiAdUnits.instance);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                ArrayList events = AnalyticsLogger.events;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            case 22: {
                String json = (String) obj;
                JsonParser jsonParser = JsonParser.INSTANCE;
                Intrinsics.checkNotNullParameter(json, "json");
                // The non-null check throws if Gson yields null, as it does for a JSON null input,
                // so callers always get a list or an exception.
                Object fromJson = new Gson().fromJson(json, new ListTypeToken().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                return (List) fromJson;
            }
            case 23:
                Intrinsics.checkNotNullParameter((Preset) obj, "it");
                return Unit.INSTANCE;
            case 24: {
                AdSession session = (AdSession) obj;
                // Kinds 24 to 28 are per-screen session callbacks that only check their argument.
                int clinit = QuateRenFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 25: {
                AdSession session = (AdSession) obj;
                int clinit = QuateRenFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 26: {
                AdSession session = (AdSession) obj;
                int clinit = CreatedFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 27: {
                AdSession session = (AdSession) obj;
                int clinit = FluidFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 28: {
                AdSession session = (AdSession) obj;
                int clinit = FullscreenFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            default: {
                AdSession session = (AdSession) obj;
                int clinit = AdOnboardingFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
