package app.fluid2;

import android.os.Bundle;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionFluidFragmentToCreatedFragment implements NavDirections
{
	public final HashMap values;

	public ActionFluidFragmentToCreatedFragment()
	{
		values = new HashMap();
	}

	@Override
	public final Bundle getArguments()
	{
		Bundle bundle = new Bundle();
		// A missing presetId is written as 1, the same default FluidFragmentArgs reads back.
		if(values.containsKey("presetId"))
			bundle.putInt("presetId", ((Integer) values.get("presetId")).intValue());
		else
			bundle.putInt("presetId", 1);
		return bundle;
	}

	@Override
	public final int getActionId()
	{
		return R.id.action_fluidFragment_to_createdFragment;
	}

	/**
	 * Unboxing fails if presetId was never put, so equals, hashCode and toString need it set,
	 * though getArguments() does not.
	 */
	public final int getPresetId()
	{
		return (Integer) values.get("presetId");
	}

	@Override
	public final boolean equals(Object value)
	{
		if(this == value)
			return true;
		if(value == null)
			return false;
		if(ActionFluidFragmentToCreatedFragment.class != value.getClass())
			return false;
		ActionFluidFragmentToCreatedFragment action = (ActionFluidFragmentToCreatedFragment) value;
		if(values.containsKey("presetId") != action.values.containsKey("presetId"))
			return false;
		return getPresetId() == action.getPresetId();
	}

	@Override
	public final int hashCode()
	{
		// The literal is the action id also printed by toString. It is fixed here, not read from
		// getActionId().
		return ((getPresetId() + 31) * 31) + 2131296339;
	}

	@Override
	public final String toString()
	{
		return "ActionFluidFragmentToCreatedFragment(actionId=2131296339){presetId=" + getPresetId() + "}";
	}
}
