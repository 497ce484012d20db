/*
 * Bottom sheet listener for the fluid screen that logs the sheet's nested-scrolling flag on every
 * slide. It keeps the sheet from staying hidden by switching it to half-expanded through the
 * fragment's bottomSheetBehavior.
 */
package app.fluid2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.jaltarex.livewallpapers.databinding.FragmentFluidBinding;

import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import timber.log.Timber;

public final class FluidSheetCallback extends BottomSheetBehavior.BottomSheetCallback
{
	public final FluidFragment fragment;

	public FluidSheetCallback(FluidFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSlide(View view, float offset)
	{
		Timber.Forest forest = Timber.Forest;
		FragmentFluidBinding binding = fragment.getBinding();
		// The binding must be non-null while the sheet slides; otherwise checkNotNull throws.
		Intrinsics.checkNotNull(binding);
		forest.d("onSlide: " + binding.bottomSheet.isNestedScrollingEnabled());
	}

	/**
	 * States other than STATE_HIDDEN are ignored.
	 */
	@Override
	public final void onStateChanged(View view, int state)
	{
		BottomSheetBehavior bottomSheetBehavior;
		// A hidden sheet is brought back to the half-expanded state
		if(state == BottomSheetBehavior.STATE_HIDDEN)
		{
			bottomSheetBehavior = fragment.bottomSheetBehavior;
			// bottomSheetBehavior is late-initialized, so an unassigned field throws here rather
			// than yielding null.
			if(bottomSheetBehavior == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
				throw null;
			}
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
		}
	}
}
