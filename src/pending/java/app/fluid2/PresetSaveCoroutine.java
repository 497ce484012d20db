package app.fluid2;

import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;

import app.ads.ActionDispatcher;
import app.fluid.WallpaperRenderer;
import prefs.AppPrefs;
import se.z_2;
import wh.a0_2;

public final class PresetSaveCoroutine extends ye.h_2 implements ff.c_2
{
	public final ff.b_2 callback;
	public final FluidFragment fragment;

	public PresetSaveCoroutine(FluidFragment fragment, ff.b_2 callback, we.g_2 continuation)
	{
		super(2, continuation);
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final we.g_2 create(Object value, we.g_2 continuation)
	{
		return new PresetSaveCoroutine(fragment, callback, continuation);
	}

	@Override
	public final Object invoke(Object arg0, Object arg1)
	{
		// Each run uses a fresh instance from create, so no state carries between runs.
		return ((PresetSaveCoroutine) create((a0_2) arg0, (we.g_2) arg1)).invokeSuspend(z_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		xe.a_2 coroutineSingletons = xe.a_2.COROUTINE_SUSPENDED;
		d8.h_2.h0(result);
		FluidFragment fragment = this.fragment;
		WallpaperRenderer renderer = fragment.renderer;
		if(renderer == null)
		{
			b8.f_2.V("renderer");
			throw null;
		}
		fragment.getViewModel();
		AppPrefs prefs = AppPrefs.INSTANCE;
		// The counter is stored as id + 1 before the capture starts, so each save gets a distinct
		// name. A counter of 7 gives "custom_preset_7" and stores 8.
		long id = prefs.getPresetCounter();
		long nextId = prefs.getPresetCounter() + 1L;
		lf.u_2 property = AppPrefs.properties[4];
		Long boxedId = Long.valueOf(nextId);
		AppPrefs.presetCounter.setValue(boxedId, property);
		String name = "custom_preset_" + id;
		renderer.requestCapture(fragment.config, name, new ActionDispatcher(10, fragment, callback));
		return z_2.a;
	}
}
