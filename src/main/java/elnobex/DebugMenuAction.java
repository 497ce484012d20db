/*
 * One Function1 class holds many unrelated callbacks, and the constructor's kind picks which one
 * invoke runs. The callbacks fall into a few groups: Firebase ParametersBuilder and ad-session
 * callbacks that only reject null, builders that return ClipboardSection debug-menu pages,
 * resolvers that choose a config variant or a fallback, a remote-config settings block, a unit-id
 * change handler that rebuilds the ad factory, and JSON conversions. The only state is kind. Each
 * branch casts the Object argument to its own type, so a caller must pass the type that matches
 * the kind it built.
 */
package elnobex;

import android.content.Context;

import com.android.haki.ads.config.AdEnableConfig;
import com.android.haki.ads.config.PlacementPrimaryConfig;
import com.android.haki.system.AppContext;
import clipboard.DebugMenuHelpers;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import app.ads2.AdResult;
import app.crash.HakiAdUnits;
import app.crash.HakiConfig;
import app.tasks.AppUtilsKt;
import app.util.GsonHolder;

import clipboard.ClipboardAction;
import clipboard.ClipboardEntry;
import clipboard.ClipboardSection;
import clipboard.ClipboardSwitch;
import clipboard.LoadTextCoroutine;

import ads.inline.AdRequest2;
import ads.inline.CompositeVisitor;
import ads.inline.AdSession;
import ads.inline.AdSlot;
import ads.inline.DisableDialog;
import ads.inline.FullscreenAdBase;

import debug.DebugFlags;

import preset.Preset;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

public final class DebugMenuAction implements Function1 {
    /**
     * Set once in the constructor. Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which expects an AdSession.
     */
    private final int kind;

    public DebugMenuAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj before any null check, so an argument of the wrong type throws
        // ClassCastException rather than the Kotlin null-parameter error.
        switch (kind) {
            // Cases 0, 1, 10 and 21 are empty receiver blocks for Firebase ParametersBuilder. They
            // reject null and add no parameters.
            case 0: {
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
                // The CompositeVisitor receiver block does nothing beyond rejecting null.
                Intrinsics.checkNotNullParameter((CompositeVisitor) obj, "<this>");
                return Unit.INSTANCE;
            // Predicate that returns true when the slot is no longer fresh. The result is boxed
            // because Function1 returns Object.
            case 3: {
                AdSlot slot = (AdSlot) obj;
                return Boolean.valueOf(!slot.isFresh());
            }
            case 4: {
                // Cases 4, 7, 24 to 28 and the default branch are AdSession callbacks that only
                // reject null and return Unit.
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 5: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                // Lock fullscreen ads once; AdLock.lock schedules the fresh unlock job and leaves a
                // held lock and its running unlock timer alone.
                FullscreenAdBase.showLock.lock();
                return Unit.INSTANCE;
            }
            case 6: {
                AdRequest2 request = (AdRequest2) obj;
                Intrinsics.checkNotNullParameter(request, "<this>");
                // Requests made here never show the loading dialog.
                request.dialog = DisableDialog.INSTANCE;
                return Unit.INSTANCE;
            }
            case 7: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 8: {
                // The AdResult callback only rejects null.
                AdResult ad = (AdResult) obj;
                Intrinsics.checkNotNullParameter(ad, "it");
                return Unit.INSTANCE;
            }
            case 9: {
                AdSession session = (AdSession) obj;
                // Returns Unit without touching the session or checking it.
                return Unit.INSTANCE;
            }
            case 10: {
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            // Builds the "Basic Information" page. The version row is filled at once from
            // AppUtilsKt.getVersionName. The GAID row starts as "Loading..." for both its shown
            // and copied text.
            case 11: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // One copy action is shared by every row in this section.
                ClipboardAction editText = DebugMenuHelpers.copyAction(context);
                ClipboardSection section = new ClipboardSection("Basic Information");
                String versionName = AppUtilsKt.getVersionName(context);
                section.addEntry("App Version", versionName, versionName, editText);
                ClipboardEntry gaidEntry = section.addEntry("GAID", "Loading...", "Loading...", editText);
                // The coroutine runs on a new scope over the main dispatcher, and launch returns
                // at once. The section is therefore handed back while the GAID row still reads
                // "Loading...". Filling it is left to LoadTextCoroutine, which gets that entry and
                // the context.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LoadTextCoroutine(gaidEntry, context).run(continuation));
                return section;
            }
            case 12: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // Remote-server page: a switch whose starting state is read from
                // DebugFlags.enabled when the page is built, with ClipboardAction kind 1 as its
                // handler, then a row for the URL.
                ClipboardSection section = new ClipboardSection("Debugger Remote Server");
                boolean value = DebugFlags.enabled;
                ClipboardAction item = new ClipboardAction(context, 1);
                ClipboardSwitch clipboardSwitch = new ClipboardSwitch(value, item);
                // The switch is added straight to the items list, not through addEntry, so it
                // comes before the URL row.
                section.items.add(clipboardSwitch);
                // The URL is assembled with port 8080 from the value DebugMenuHelpers.localIpAddress returns
                // for this context.
                String remoteUrl = "http://" + DebugMenuHelpers.localIpAddress(context) + ":8080";
                // The shown text and the copied text are the same assembled URL.
                section.addEntry("Remote URL", remoteUrl, remoteUrl, DebugMenuHelpers.copyAction(context));
                return section;
            }
            // AdMob page of eight rows plus an inspector button. Each lookup sits in its own try.
            // A failure, including a ClassCastException when the value is not a String, affects
            // only that row, which then reads "Not found in manifest" and copies an empty string.
            // A successful row shows DebugMenuHelpers.displayValue of the id but copies the raw
            // id.
            case 13: {
                Context ctx = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx, "it");
                ClipboardAction editText = DebugMenuHelpers.copyAction(ctx);
                ClipboardSection section = new ClipboardSection("AdMob Ad Units");
                try {
                    // Unlike the unit rows, the Application ID lookup passes an empty string along
                    // with its key.
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "", "com.google.android.gms.ads.APPLICATION_ID");
                    section.addEntry("Application ID", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Application ID", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/1033173712", "haki_admob_interstitial_default");
                    section.addEntry("Interstitial", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Interstitial", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/9257395921", "haki_admob_app_open_default");
                    section.addEntry("App Open", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("App Open", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/5224354917", "haki_admob_rewarded_default");
                    section.addEntry("Rewarded", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Rewarded", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/6300978111", "haki_admob_banner_default");
                    section.addEntry("Banner", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/9214589741", "haki_admob_banner_adaptive_default");
                    section.addEntry("Banner Adaptive", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner Adaptive", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/2014213617", "haki_admob_banner_collapsible_default");
                    section.addEntry("Banner Collapsible", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner Collapsible", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "ca-app-pub-3940256099942544/2247696110", "haki_admob_native_default");
                    section.addEntry("Native", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Native", "Not found in manifest", "", editText);
                }
                try {
                    // Kind 2 sends the button to AdDebugAction's inspector branch. An exception
                    // while adding the button is swallowed, so the section is still returned
                    // without it.
                    section.addAction("Open Admob Inspector", new AdDebugAction(ctx, 2));
                } catch (Exception e) {
                }
                return section;
            }
            // AppLovin page with the same per-row fallback as the AdMob page. The three banner
            // rows pass the same string argument but read different keys, so each can still
            // resolve separately.
            case 14: {
                Context ctx = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx, "it");
                ClipboardAction editText = DebugMenuHelpers.copyAction(ctx);
                ClipboardSection section = new ClipboardSection("AppLovin Ad Units");
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "", "applovin.sdk.key");
                    section.addEntry("SDK Key", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("SDK Key", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID", "haki_applovin_interstitial_default");
                    section.addEntry("Interstitial", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Interstitial", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_APP_OPEN_UNIT_ID", "haki_applovin_app_open_default");
                    section.addEntry("App Open", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("App Open", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_REWARDED_UNIT_ID", "haki_applovin_rewarded_default");
                    section.addEntry("Rewarded", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Rewarded", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_default");
                    section.addEntry("Banner", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_adaptive_default");
                    section.addEntry("Banner Adaptive", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner Adaptive", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_BANNER_UNIT_ID", "haki_applovin_banner_collapsible_default");
                    section.addEntry("Banner Collapsible", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Banner Collapsible", "Not found in manifest", "", editText);
                }
                try {
                    String unitId = (String) AppUtilsKt.getMetaDataValue(ctx, "YOUR_APPLOVIN_NATIVE_UNIT_ID", "haki_applovin_native_default");
                    section.addEntry("Native", DebugMenuHelpers.displayValue(unitId), unitId, editText);
                } catch (Exception e) {
                    section.addEntry("Native", "Not found in manifest", "", editText);
                }
                try {
                    // Kind 1 makes AdDebugAction open the AppLovin mediation debugger.
                    section.addAction("Open Applovin Inspector", new AdDebugAction(ctx, 1));
                } catch (Exception e) {
                }
                return section;
            }
            case 15:
                // Serializes any object with the shared GsonHolder instance. Gson.toJson(Object)
                // turns a null argument into the text "null".
                return GsonHolder.GSON.toJson(obj);
            case 16:
                // Identity mapping: the argument is returned unchanged.
                return obj;
            // Remote-config settings block. The minimum fetch interval ends at 3600 seconds (one
            // hour) whether or not HakiAdManager.isReady() is true. Both breaks lead to the Unit
            // return after the switch.
            case 17: {
                FirebaseRemoteConfigSettings.Builder remoteConfigSettings = (FirebaseRemoteConfigSettings.Builder) obj;
                Intrinsics.checkNotNullParameter(remoteConfigSettings, "$this$remoteConfigSettings");
                remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
                if (HakiAdManager.isReady()) {
                    remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
                    break;
                }
                break;
            }
            // Picks the version-specific override. It returns the first variant whose version
            // equals the app's version name, ignoring case. With variants "1.2.0" and "1.3.0" and
            // app version "1.3.0", the second is returned. With app version "2.0", no variant
            // matches and origin comes back, as it does when variants is null.
            case 18: {
                AdEnableConfig origin = (AdEnableConfig) obj;
                Intrinsics.checkNotNullParameter(origin, "origin");
                List<AdEnableConfig> variants = origin.getVariants();
                if (variants != null) {
                    Iterator<AdEnableConfig> iterator = variants.iterator();
                    Object match = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        // The version name is read again from AppContext for each variant
                        // compared. StringsKt.equals with ignoreCase true treats "1.3.0-RC" and
                        // "1.3.0-rc" as equal.
                        if (StringsKt.equals(((AdEnableConfig) next).getVersion(), AppUtilsKt.getVersionName(AppContext.application()), true)) {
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
                Intrinsics.checkNotNullParameter(config, "it");
                // A disabled placement config is replaced by HakiConfig's placements. An enabled
                // one is returned as it is.
                return !config.getEnable() ? HakiConfig.INSTANCE.getPlacements() : config;
            }
            // Reacts to a unit-id change. Every change is logged under the HakiConfig tag. Only
            // ids beginning with "haki_admob_" or "haki_applovin_", the same prefixes as the keys
            // read by the two ad-unit pages, rebuild the ad factory. The prefix test is
            // case-sensitive.
            case 20: {
                String unitId = (String) obj;
                Intrinsics.checkNotNullParameter(unitId, "it");
                Timber.Forest.tag("HakiConfig").i("Thay đổi unitId: " + unitId + ", tạo lại adFactory.. ");
                if (StringsKt.startsWith(unitId, "haki_admob_", false) || StringsKt.startsWith(unitId, "haki_applovin_", false)) {
                    // The cast requires the application object to be a HakiApplication. The new
                    // factory replaces the one held by HakiAdManager's ads.
                    HakiAdManager.INSTANCE.getAds().adFactory = ((HakiApplication) AppContext.application()).createAdFactory(HakiAdUnits.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(parametersBuilder, "<this>");
                return Unit.INSTANCE;
            }
            case 22: {
                String json = (String) obj;
                Intrinsics.checkNotNullParameter(json, "json");
                // A new Gson parses into a raw List, so elements take Gson's default types:
                // numbers become Double and objects become maps. An empty string or the JSON
                // "null" makes fromJson return null, and the next check then throws.
                Object fromJson = new Gson().fromJson(json, List.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                return (List) fromJson;
            }
            case 23:
                // The Preset callback only rejects null.
                Intrinsics.checkNotNullParameter((Preset) obj, "it");
                return Unit.INSTANCE;
            case 24: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 25: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 26: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 27: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            case 28: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
            default: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                return Unit.INSTANCE;
            }
        }
        // Reached only through the breaks in case 17. Every other branch returns from inside the
        // switch.
        return Unit.INSTANCE;
    }
}
