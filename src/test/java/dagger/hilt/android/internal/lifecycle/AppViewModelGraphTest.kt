// In Hilt's package to reach InternalFactoryFactory.fromActivity, the call a Hilt activity's
// view-model factory makes.
package dagger.hilt.android.internal.lifecycle

import com.jaltarex.livewallpapers.MainApplication
import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.quateren.QuateRenViewModel
import app.quateren.SuccessState
import app.success.PresetsViewModel
import app.ui.MainViewModel
import app.ui2.BaseAdModel
import com.magicfluids.jaltarex.livewallpaper.R
import di.AppModuleComponent
import di.ScopeComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * Each test reaches its view model through a Hilt activity's factory path, so a gap in the
 * generated graph fails here.
 */
@RunWith(RobolectricTestRunner::class)
class AppViewModelGraphTest {
    /**
     * One activity per test instance; it is both the activity bound into the activity component
     * and the ViewModelStoreOwner, so repeat viewModel calls in a test reuse one instance.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** A view model as a Hilt activity gets it: MainApplication's component, retained and activity components, then Hilt's factory. */
    private fun <T : ViewModel> viewModel(type: Class<T>): T {
        // Each call builds a fresh retained and activity component; the casts hold only while the
        // generated components implement AppModuleComponent, ScopeComponent and Hilt's
        // ActivityEntryPoint.
        val application = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppModuleComponent
        val retained = application.retainedComponentBuilder().build() as ScopeComponent
        val activityComponent = retained.activityComponentBuilder().activity(activity).build()
            as DefaultViewModelFactories.ActivityEntryPoint
        // The activity's default factory is handed to Hilt's factory as the delegate for view
        // models the graph does not provide.
        val factory = activityComponent.hiltInternalFactoryFactory.fromActivity(activity, activity.defaultViewModelProviderFactory)
        return ViewModelProvider(activity, factory)[type]
    }

    @Test
    fun hiltGraphHandsAViewModelTheSeededRepository() = runBlocking {
        // Passes only if the injected repository was seeded with the six shipped presets;
        // comparing sets ignores the shuffled order.
        val presets = viewModel(PresetsViewModel::class.java).loadShuffledPresets()
        assertEquals(setOf("Galaxy", "Aurora", "Sunset", "Lava Flow", "Deep Ocean", "Neon Dream"), presets.map { it.name }.toSet())
    }

    @Test
    fun fluidChooserListsThePresetsWithANativeAdBeforeTheFourth() = runBlocking {
        // The view model's scope runs on Main; here Main runs its work where it is resumed.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Main is replaced before the view model exists, so work it starts when created already
        // runs unconfined; resetMain after each test restores it.
        val state = viewModel(QuateRenViewModel::class.java).uiState
        // first skips loading or other states until a SuccessState; the 10 s timeout turns one
        // that never comes into a failure rather than a hang.
        val shown = withTimeout(10_000) { state.first { it is SuccessState } } as SuccessState
        val items = shown.presets.map { it as BaseAdModel<*> }
        // Seven items: the six presets with an ad at index 3, so presets fill indexes 0 to 2 and 4
        // to 6.
        assertEquals(listOf(false, false, false, true, false, false, false), items.map { it.isAd() })
        assertEquals("scQuateRen_Inline_Small" to R.layout.haki_native_small_001, items[3].ad.placementId to items[3].ad.layoutId)
    }

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun networkStateFollowsTheConnectivityCallback() = runBlocking<Unit> {
        // Creating MainViewModel must register exactly one network callback, which single() below
        // enforces.
        val networkState = viewModel(MainViewModel::class.java).networkState
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        // Suspends until networkState emits the wanted value, failing after 10 s, so each step
        // waits for what the callback before it should produce.
        suspend fun expect(usable: Boolean) = withTimeout(10_000) { networkState.first { it == usable } }

        expect(false)
        callback.onAvailable(network)
        expect(true)
        // A blocked network counts as unusable while still available; unblocking makes it usable
        // again.
        callback.onBlockedStatusChanged(network, true)
        expect(false)
        callback.onBlockedStatusChanged(network, false)
        expect(true)
        callback.onLost(network)
        expect(false)
    }
}
