/*
 * Branches return either Unit or a computed value: kind 1 returns the parsed object, kind 2 the
 * filled DebugCard, and kind 13 and the default branch a string. Kinds 3 to 10 act on a dialog,
 * fragment or activity held in target, kinds 11 and 12 fill a builder passed in as p1, and kind 0
 * only asks for a new layout. The class keeps no state of its own; everything a branch changes
 * lives in target or p1.
 */
package ads.inline

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import binding.LanguageBinding
import com.android.haki.sdk.appmetrica.AppmetricaInitializer
import clipboard.DebugMenuHelpers
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.all_themes.AllThemesFragment
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment
import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.google.firebase.analytics.ParametersBuilder
import com.magicfluids.Config
import com.magicfluids.jaltarex.livewallpaper.R
import config.loadConfig
import debug.DebugCard
import app.util.GsonHolder
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import language.LanguageSelectBlock
import reflect.kotlin.g0_2
import premium.PremiumPackModel
import app.update.UpdateDialog
import util.openUpdatePage
import util.readMetaData

/**
 * The screens' kinds (2, 4 and 11) of ads/inline/LambdaDispatcher, waiting here for their
 * screens; kinds 0, 1, 3 (update), 5 (choose fluid), 6 (create), 7 (favourites), 8 (fullscreen), 9 (language) and 10
 * (onboarding) already build in src/main. Merge the two when the screens come.
 *
 * One Function1 serving many unrelated callbacks. kind picks the branch, and both target and p1
 * are cast to that branch's types, so a mismatched kind and target throws ClassCastException.
 */
class LambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The opt-in covers the javaType call in kind 12.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(p1: Any?): Any? {
        // Each branch's last expression is the result; branches that only act end in Unit.
        return when (kind) {
            0 -> {
                val view = target as View

                // Layout is requested from the root view, not only from the target view.
                view.rootView?.requestLayout()
                Unit
            }
            1 -> {
                // A null or non-String p1 fails this cast before any parsing starts.
                val json = p1 as String
                // Parses into target's runtime class; a new object is returned and target itself
                // is left unchanged.
                GsonHolder.GSON.fromJson(json, target::class.java)
            }
            2 -> {
                val sdkInitializer = target as AppmetricaInitializer
                // p1 supplies the context for both the metadata lookup and the copy style, and
                // must be a Context.
                val context = p1 as Context

                sdkInitializer.log.i("Tạo debug card cho AppMetrica")
                // The same style from copyAction is used for both possible rows.
                val style = DebugMenuHelpers.copyAction(context)
                val card = DebugCard("Appmetrica Configuration")
                // A missing or non-string key is caught, and the card still gets an "API Key" row
                // with an empty value.
                try {
                    // A null metadata value also fails this cast, which lands in the catch below
                    // and gives the fallback row.
                    val apiKey = context.readMetaData("", "com.appmetrica.sdk.apiKey") as String
                    sdkInitializer.log.i("Thêm API Key vào debug card: $apiKey")
                    // The shown text goes through displayValue, while the raw key is kept as the
                    // row's third value.
                    card.addRow("API Key", DebugMenuHelpers.displayValue(apiKey), apiKey, style)
                } catch (e: Exception) {
                    sdkInitializer.log.e("Lỗi khi lấy API Key cho debug card: ${e.message}")
                    card.addRow("API Key", "Không tìm thấy trong manifest", "", style)
                }
                // The card is returned whether or not the key was found.
                card
            }
            3 -> {
                val updateDialog = target as UpdateDialog
                // onComplete runs first, the store page opens next, and the dialog is dismissed
                // last, after its context has been read.
                updateDialog.onComplete()
                val context = updateDialog.context
                context.openUpdatePage()
                updateDialog.dismiss()
                Unit
            }
            4 -> {
                val allThemesFragment = target as AllThemesFragment
                val position = p1 as Int
                // position must be a valid index into themes.
                allThemesFragment.selectedTheme = allThemesFragment.themes[position]
                // selectTheme gets the value just stored, so the view model and the fragment agree
                // on the theme.
                allThemesFragment.viewModel.selectTheme(allThemesFragment.selectedTheme)
                // A null selectedTheme or configPath yields an empty path here.
                val configPath = allThemesFragment.selectedTheme?.configPath ?: ""
                // assets is null when the fragment has no context, and that null is passed to
                // loadConfig as is.
                val assets = allThemesFragment.context?.assets
                // Config.Current is loaded in place and then pushed to nativeInterface. When
                // nativeInterface is null, only the config is updated.
                loadConfig(configPath, assets, Config.Current)
                allThemesFragment.nativeInterface?.updateConfig(Config.Current)
                Unit
            }
            5 -> {
                val quateRenFragment = target as QuateRenFragment
                // If z returns null, the ?. call skips q and the branch just returns Unit.
                g0_2.z(quateRenFragment, R.id.quateRenFragment)?.q()
                Unit
            }
            6 -> {
                val createFragment = target as CreateFragment
                // The action for the move to quateRenFragment is built and handed to p only when z
                // returns non-null.
                g0_2.z(createFragment, R.id.createFragment)
                    ?.p(ActionOnlyNavDirections(R.id.action_createFragment_to_quateRenFragment))
                Unit
            }
            7 -> {
                val favoritesFragment = target as FavoritesFragment
                // A null activity, or one that is not MainActivity, throws on this cast.
                val mainActivity = favoritesFragment.activity as MainActivity
                // Setting selectedItemId selects the item as a tap would, so the bottom bar's own
                // selection handling runs.
                mainActivity.bottomNavigationView.selectedItemId = R.id.themesFragment
                Unit
            }
            8 -> {
                val fullscreenFragment = target as FullscreenFragment
                g0_2.z(fullscreenFragment, R.id.fullscreenFragment)?.q()
                Unit
            }
            9 -> {
                val languageActivity = target as LanguageActivity
                // code is stored in selectedLanguage only at the end; LanguageSelectBlock gets the
                // activity and null, not the code.
                val code = p1 as String
                // Any earlier language job is cancelled first, so only the latest selection keeps
                // running.
                languageActivity.languageJob?.cancel(null)
                // wh.c0_2.r gives the scope the job runs in, and the returned Job is kept so the
                // next call can cancel it.
                languageActivity.languageJob = wh.c0_2.r(languageActivity)
                    .launch(block = LanguageSelectBlock(languageActivity, null))
                (languageActivity.binding as LanguageBinding).adView.reload()
                languageActivity.selectedLanguage = code
                Unit
            }
            10 -> {
                val onboardingActivity = target as OnboardingActivity
                val intent = Intent(onboardingActivity, MainActivity::class.java)
                // finish() after start means onboarding is not left behind MainActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                onboardingActivity.startActivity(intent)
                onboardingActivity.finish()
                Unit
            }
            11 -> {
                val premiumItem = target as PremiumPackModel

                // p1 is the builder being filled, and this branch adds only one parameter to it.
                val paramsBuilder = p1 as ParametersBuilder
                // Produces a value such as "PremiumItemClick:" followed by the product id.
                paramsBuilder.param("custom_value_01", "PremiumItemClick:${premiumItem.product.id}")
                Unit
            }
            12 -> {
                val requestConfiguration = target as gc.a_2

                val requestBuilder2 = p1 as cd.d_2

                // The builder's b takes requestConfiguration.a here, and the profile choice below
                // compares that same value.
                requestBuilder2.b = requestConfiguration.a
                requestBuilder2.a().i("Content-Type", fd.d_2.a.toString())
                requestBuilder2.c.f(requestConfiguration.d)
                // Values are joined with commas, e.g. ["a", "b"] becomes "a,b".
                requestBuilder2.c.i("Prefer", requestConfiguration.f.joinToString(","))
                // mapValues keeps each key and the map's order, only converting every value
                // through b6.i_2.w before q8.o_2.a receives the result.
                val urlParameters = requestConfiguration.b.mapValues { (_, value) -> b6.i_2.w(value) }
                q8.o_2.a(requestBuilder2.a.j.a, fd.c0_2(urlParameters, 0))
                val body = requestConfiguration.c
                // A null body leaves the builder's body unset. A gd.f_2 body is set without a
                // type; any other body gets a type built from typeOf<qi.n_2>().
                if (body != null) {
                    // body is non-null inside this block, so only its runtime type decides between
                    // the two ways of setting it.
                    if ((body as Any) is gd.f_2) {
                        requestBuilder2.d = body
                        requestBuilder2.b(null)
                    } else {
                        requestBuilder2.d = body
                        val bodyType = typeOf<qi.n_2>()
                        requestBuilder2.b(h6.g_2.A0(bodyType.javaType, qi.n_2::class, bodyType))
                    }
                }
                val schema = requestConfiguration.e
                // A blank schema adds no profile header. The two methods compared here get
                // Accept-Profile, and every other method gets Content-Profile.
                if (!schema.isBlank()) {
                    val method = requestBuilder2.b
                    // Example: a schema of " " is blank and adds nothing, while a schema "api"
                    // with any method other than these two gets Content-Profile: api.
                    if (method != fd.v_2.b && method != fd.v_2.d) {
                        b6.i_2.o(requestBuilder2, "Content-Profile", schema)
                    } else {
                        b6.i_2.o(requestBuilder2, "Accept-Profile", schema)
                    }
                }
                Unit
            }
            // A null p1 prints "null", because toString on a nullable value does not throw; target
            // must be an AbstractCollection or the cast fails.
            13 -> {
                // The identity check lets a collection that contains itself print "(this
                // Collection)" instead of recursing without end.
                if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            else -> {
                // Default branch formats a type projection. A star projection has null variance
                // and prints "*"; an OUT projection prints "out " followed by the type.
                val typeProjection = p1 as KTypeProjection

                // Every kind outside 0 to 13, negative ones included, lands in this branch, so p1
                // must then be a KTypeProjection.
                val variance = typeProjection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = typeProjection.type
                    // Only a type of class d0_2 is printed through its b(true); any other type
                    // uses toString.
                    val typeString = (type as? kotlin.jvm.internal.d0_2)?.b(true) ?: type.toString()
                    when (variance) {
                        // INVARIANT prints the type alone and IN prefixes "in "; for example, IN
                        // over a type printing as T gives "in T".
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
        }
    }
}
