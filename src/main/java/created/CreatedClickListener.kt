package created

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.fluid.ConfigLoader
import app.tasks.shareApp
import app.wallpaper.ui.JaltaRexArgs
import com.jaltarex.livewallpapers.services.WallpaperService
import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment
import com.magicfluids.Config
import com.magicfluids.jaltarex.livewallpaper.R
import elnobex.HakiAdManager
import kotlinx.coroutines.launch
import navutil.FragmentNavigation
import java.io.File

/**
 * The created screen's buttons: 0 back, 1 share, 2 delete the preset (its row and its files) and
 * leave, 3 set it as the live wallpaper.
 */
class CreatedClickListener(private val fragment: CreatedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> FragmentNavigation.safeNavController(fragment, R.id.createdFragment)?.navigateUp()
            1 -> fragment.requireContext().shareApp()
            2 -> fragment.lifecycleScope.launch {
                val presetId = fragment.arguments?.let { JaltaRexArgs.fromBundle(it).presetId } ?: 1
                val repository = fragment.viewModel.presetRepository
                val preset = repository.getPreset(presetId)
                repository.delete(preset)
                File(preset.pathFluidCustom).parentFile?.deleteRecursively()
                FragmentNavigation.safeNavController(fragment, R.id.createdFragment)?.navigateUp()
            }
            else -> {
                // The same steps as the editors' apply: the wallpaper reloads this config.
                HakiAdManager.ads.appOpenManager.skipNextOpen = true
                Config.LWPCurrent.copyValuesFrom(fragment.config)
                ConfigLoader.savePresetToPrefs(fragment.requireContext(), Config.LWPCurrent)
                Config.LWPCurrent.ReloadRequired = true
                Config.LWPCurrent.ReloadRequiredPreview = true
                fragment.nativeInterface.updateConfig(fragment.config)
                try {
                    fragment.permissionLauncher.launch(WallpaperService::class.java.name)
                } catch (e: Exception) {
                    Toast.makeText(fragment.context, "error:" + fragment.getText(R.string.not_supported), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
