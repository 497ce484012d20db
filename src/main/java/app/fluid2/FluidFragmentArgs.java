/*
 * Reads navigation arguments from a Bundle into a map, defaulting presetId to 1 and isCreateNew to
 * false. It exposes typed getters plus value-based equals, hashCode and toString. fromBundle
 * always puts both keys, so on instances it builds the getters' unboxing succeeds; an instance
 * from the bare constructor starts with an empty map.
 */
package app.fluid2;

import android.os.Bundle;

import java.util.HashMap;

public final class FluidFragmentArgs
{
	public final HashMap values;

	public FluidFragmentArgs()
	{
		values = new HashMap();
	}

	public static FluidFragmentArgs fromBundle(Bundle bundle)
	{
		FluidFragmentArgs args = new FluidFragmentArgs();
		// The bundle's class loader is set to this class's loader before any key is read.
		bundle.setClassLoader(FluidFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("presetId"))
			args.values.put("presetId", Integer.valueOf(bundle.getInt("presetId")));
		else
			args.values.put("presetId", Integer.valueOf(1));
		if(bundle.containsKey("isCreateNew"))
			args.values.put("isCreateNew", Boolean.valueOf(bundle.getBoolean("isCreateNew")));
		else
			args.values.put("isCreateNew", Boolean.FALSE);
		return args;
	}

	public final boolean getIsCreateNew()
	{
		return (Boolean) values.get("isCreateNew");
	}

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
		if(FluidFragmentArgs.class != value.getClass())
			return false;
		FluidFragmentArgs other = (FluidFragmentArgs) value;
		if(values.containsKey("presetId") != other.values.containsKey("presetId"))
			return false;
		if(getPresetId() != other.getPresetId())
			return false;
		if(values.containsKey("isCreateNew") != other.values.containsKey("isCreateNew"))
			return false;
		return getIsCreateNew() == other.getIsCreateNew();
	}

	@Override
	public final int hashCode()
	{
		// Example: presetId 1 and isCreateNew true give (1 + 31) * 31 + 1 = 993.
		return (getIsCreateNew() ? 1 : 0) + ((getPresetId() + 31) * 31);
	}

	@Override
	public final String toString()
	{
		return "FluidFragmentArgs{presetId=" + getPresetId() + ", isCreateNew=" + getIsCreateNew() + "}";
	}
}
