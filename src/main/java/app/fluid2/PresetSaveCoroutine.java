/*
 * Coroutine body that saves the fragment's config as a new custom preset. It takes an id from the
 * persistent preset counter, stores the counter plus one, and asks the renderer to capture the
 * config under a name built from that id. An ActionDispatcher carrying the fragment and the
 * follow-up callback goes with the request. create makes a fresh instance for each launch, and
 * invoke runs invokeSuspend on it directly.
 */
package app.fluid2;

import kotlin.jvm.internal.Intrinsics;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;

import app.ads.ActionDispatcher;
import app.fluid.WallpaperRenderer;
import prefs.AppPrefs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PresetSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final Function1 callback;
	public final FluidFragment fragment;

	public PresetSaveCoroutine(FluidFragment fragment, Function1 callback, Continuation continuation)
	{
		super(2, continuation);
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation)
	{
		return new PresetSaveCoroutine(fragment, callback, continuation);
	}

	@Override
	public final Object invoke(Object value, Object completion)
	{
		return ((PresetSaveCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		ResultKt.throwOnFailure(result);
		FluidFragment fragment = this.fragment;
		WallpaperRenderer renderer = fragment.renderer;
		// renderer is late-initialized; a fragment without one throws before the counter is
		// touched.
		if(renderer == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("renderer");
			throw null;
		}
		fragment.getViewModel();
		AppPrefs prefs = AppPrefs.INSTANCE;
		// Example: a stored counter of 5 names the preset custom_preset_5 and leaves 6 stored.
		long id = prefs.getPresetCounter();
		long nextId = prefs.getPresetCounter() + 1L;
		prefs.setPresetCounter(nextId);
		String name = "custom_preset_" + id;
		renderer.requestCapture(fragment.config, name, new ActionDispatcher(10, fragment, callback));
		return Unit.INSTANCE;
	}
}
