package app.fluid2;

import android.view.View;

import binding.FluidBinding;

import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import timber.log.Timber;

public final class FluidSheetCallback extends h9.c_2
{
	public final FluidFragment fragment;

	public FluidSheetCallback(FluidFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void a(View view)
	{
		Timber.Forest forest = Timber.Forest;
		int DEFAULT_FLAG = FluidFragment.DEFAULT_FLAG;
		r2.a_2 binding = fragment.binding;
		b8.f_2.g(binding);
		forest.d("onSlide: " + ((FluidBinding) binding).bottomSheet.isNestedScrollingEnabled());
	}

	/**
	 * States other than 5 are ignored.
	 */
	@Override
	public final void b(int state, View view)
	{
		BottomSheetBehavior bottomSheetBehavior;
		// A hidden sheet is brought back to the half-expanded state
		if(state == 5)
		{
			bottomSheetBehavior = fragment.bottomSheetBehavior;
			if(bottomSheetBehavior == null)
			{
				// A missing bottomSheetBehavior throws instead of leaving the sheet hidden.
				b8.f_2.V("bottomSheetBehavior");
				throw null;
			}
			bottomSheetBehavior.E(6);
		}
	}
}
