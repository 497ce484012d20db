/*
 * Hosts the bottom-navigation shell. initViews wires the nav host to the bottom bar, then watches
 * the view model's destination flow so the top ad container and bottom bar show only on the four
 * main tabs. It also loads the bottom ad, asks for notification permission on Android 13 and up,
 * and registers itself as the billing listener before restoring entitlements. A completed purchase
 * reported through onPurchasesUpdated turns ads off, records the purchase in AppPrefs and restarts
 * the app flow from SplashActivity.
 */
package com.jaltarex.livewallpapers.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.billing.Entitlements
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.jaltarex.livewallpapers.ui.screen.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.magicfluids.jaltarex.livewallpaper.R
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import prefs.AppPrefs
import app.ui.ColorChangeListener
import app.ui.MainBindingInflater
import app.ui.MainViewModel
import app.dialog.ConfirmDialog
import analytics.AnalyticsLogger
import elnobex.HakiAdManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), PurchasesUpdatedListener {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding = MainBindingInflater

    companion object {
        private const val DEFAULT_ID = 0;

        /**
         * True only for the four main tab destinations. A null id, as before any destination is
         * known, gives false, which hides the ad container and the bottom bar.
         */
        fun isMainTab(destId: Int?) =
            (destId != null && destId == R.id.themesFragment) ||
                    (destId != null && destId == R.id.createFragment) ||
                    (destId != null && destId == R.id.gamesFragment) ||
                    (destId != null && destId == R.id.favoritesFragment)
    }

    private val viewModel: MainViewModel by viewModels()
    private var selectedItemId: Int? = null
    lateinit var bottomNavigationView: BottomNavigationView
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Registering in a property initializer happens during construction, before the activity is
     * started, which the Activity Result API requires. The grant result is not used.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

    override fun initViews() {
        AnalyticsLogger.logEvent("scMain")
        // Clears the first-launch flag the first time this screen runs, so later launches read it
        // as false.
        if (AppPrefs.isFirstLaunch) {
            AppPrefs.isFirstLaunch = false
        }
        confirmDialog = ConfirmDialog(this, {}, {})
        // This listener takes the place of the bottom bar's own inset handling, so the bar applies
        // no system-bar padding itself and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView) { _, insets ->
            insets
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        bottomNavigationView = binding.bottomNavigationView
        bottomNavigationView.setupWithNavController(navController)
        // ColorChangeListener receives every destination change, in addition to the bottom bar's
        // own selection syncing.
        navController.addOnDestinationChangedListener(ColorChangeListener(this))
        // Collection runs only while the activity is at least started, because of
        // flowWithLifecycle. Visibility updates pause in the background and resume with the latest
        // destination.
        viewModel.observerDestination
            .onEach { destId ->
                if (destId == R.id.createFragment) {
                    binding.adsContainerTop.background =
                        ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
                } else {
                    binding.adsContainerTop.background =
                        ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
                }
                // For example, on gamesFragment both the top ad container and the bottom bar show;
                // on any other destination both are gone.
                val isMain = isMainTab(destId)
                binding.adsContainerTop.isVisible = isMain
                binding.clBottomNavView.isVisible = isMain
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
        binding.adsContainerBottom.loadAd()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    POST_NOTIFICATIONS,
                ) != PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(POST_NOTIFICATIONS)
            }
        }
        // Purchase updates from the billing client are delivered to onPurchasesUpdated below.
        HakiAdManager.billing.listener = this
        // Restore: a purchase Play Billing already holds is handed on the same way.
        lifecycleScope.launch { Entitlements.restore(HakiAdManager.billing) }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedItemId = null
        // Drops the dialog reference so it does not outlive the destroyed activity.
        confirmDialog = null
    }

    /**
     * Only an OK response with a non-null list is handled. Pending or other purchase states are
     * skipped, which leaves ads on and the purchase flag unset.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Ads are disabled and the purchase is saved before the activity finishes, so
                    // SplashActivity starts with the purchased state already set.
                    HakiAdManager.ads.enabled = false
                    AppPrefs.purchased = true
                    finish()
                    startActivity(
                        Intent(
                            this,
                            SplashActivity::class.java,
                        )
                    )
                }
            }
        }
    }
}
