/*
 * Runs one of three steps, chosen by action. Action 0 navigates up from the fluid screen. Action 1
 * either saves the edit as a new preset or applies the config to the live wallpaper. Any other
 * value navigates to the created screen with the preset id. Actions 0 and 1 run after an ad and
 * require a non-null AdSession argument. An action 2 instance is built inside action 1 and handed
 * to PresetSaveCoroutine, which later invokes it with an Integer id. Each branch navigates through
 * safeNavController for R.id.fluidFragment and does nothing when it returns null; all paths return
 * Unit.
 */
package app.fluid2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;

import elnobex.HakiAdManager;
import ads.inline.AdSession;
import app.fluid.ConfigLoader;
import com.jaltarex.livewallpapers.services.WallpaperService;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import com.magicfluids.Config;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;
import navutil.FragmentNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;

public final class FluidFragmentCallback implements Function1
{
	public final int action;
	public final FluidFragment fragment;

	public FluidFragmentCallback(FluidFragment fragment, int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj)
	{
		Unit unit = Unit.INSTANCE;
		switch(action)
		{
			case 0:
			{
				AdSession session = (AdSession) obj;
				Intrinsics.checkNotNullParameter(session, "it");
				NavController navController = FragmentNavigation.safeNavController(fragment, R.id.fluidFragment);
				if(navController == null)
					break;
				navController.navigateUp();
				break;
			}
			case 1:
			{
				AdSession session = (AdSession) obj;
				Intrinsics.checkNotNullParameter(session, "it");
				// If isCreateNew, the preset is saved asynchronously and callback 2, which expects an
				// Integer preset id, follows. Otherwise the current config is applied to the live
				// wallpaper.
				if(fragment.getViewModel().isCreateNew)
				{
					FluidFragmentCallback callback = new FluidFragmentCallback(fragment, 2);
					LifecycleCoroutineScope owner = LifecycleOwnerKt.getLifecycleScope(fragment);
					// Saving runs on the IO dispatcher in the fragment's lifecycle scope, so it is
					// cancelled with that lifecycle.
					BuildersKt.launch(owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PresetSaveCoroutine(fragment, callback, null));
				}
				else
				{
					HakiAdManager.INSTANCE.getClass();
					// The next app-open ad is flagged to be skipped before the wallpaper service
					// is launched below.
					HakiAdManager.INSTANCE.getAds().getAppOpenManager().setSkipNextOpen(true);
					Config current = Config.LWPCurrent;
					Config config = fragment.config;
					// The fragment's config is copied into the shared LWPCurrent, persisted to
					// preferences, and then marked for reload in both live and preview use.
					current.copyValuesFrom(config);
					Context context = fragment.getContext();
					Config currentConfig = Config.LWPCurrent;
					Intrinsics.checkNotNullExpressionValue(currentConfig, "LWPCurrent");
					ConfigLoader.savePresetToPrefs(context, currentConfig);
					Config reloadConfig = Config.LWPCurrent;
					reloadConfig.ReloadRequired = true;
					reloadConfig.ReloadRequiredPreview = true;
					NativeInterface nativeInterface = fragment.nativeInterface;
					// nativeInterface is late-initialized; reading it before assignment throws
					// UninitializedPropertyAccessException.
					if(nativeInterface == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("nativeInterface");
						throw null;
					}
					// The native side receives the fragment's own config, whose values now match
					// LWPCurrent after the copy above.
					nativeInterface.updateConfig(config);
					try
					{
						fragment.getActivityResultLauncher().launch(WallpaperService.class.getName());
					}
					catch(Exception e)
					{
						// Any failure to launch is caught and reported as a short toast built from
						// the not_supported text.
						Toast.makeText(fragment.getContext(), "error:" + fragment.getText(R.string.not_supported), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			default:
			{
				// obj must be an Integer here; any other type fails the cast.
				int presetId = (Integer) obj;
				NavController navController = FragmentNavigation.safeNavController(fragment, R.id.fluidFragment);
				if(navController == null)
					break;
				ActionFluidFragmentToCreatedFragment action = new ActionFluidFragmentToCreatedFragment();
				// presetId is put explicitly, because without it getArguments would send 1 and the
				// action's equals, hashCode and toString would fail on unboxing.
				action.values.put("presetId", Integer.valueOf(presetId));
				navController.navigate(action);
				break;
			}
		}
		return unit;
	}
}
