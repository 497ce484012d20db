/*
 * Builds the simulation page. It adds spinners for image quality (six levels), simulation
 * resolution (three) and glow and shadow quality (four), plus a fluid type spinner (smoke, water,
 * jello). Five float sliders follow for speed, energy, swirliness, random motion and gravity, then
 * a border-mode spinner. Every row passes null as its group, so none is tied to a switch as on the
 * fluid page. refreshItems runs once at the end.
 */
package app.settings.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;

import settings.support.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SimulationTab extends BaseConfigPage {
	public SimulationTab(Config config, Context context, NativeInterface nativeInterface) {
		super(config, context, nativeInterface);
		// These checks follow the base constructor, which has already been handed both arguments.
		Intrinsics.checkNotNullParameter(config, "config");
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final String getTitle() {
		return "Simulation";
	}

	@Override
	public final LinearLayout createContainer() {
		super.createContainer();
		Config.IntVal intVal = config.getIntVal(ConfigID.GPU_ANIMATION);
		Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
		String string = context.getString(R.string.text_image_quality);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

		// The six labels are positional; text_low sits at index 1 here but at index 0 in the
		// resolution list, so the same word holds a different position per setting.
		String[] stringArray = new String[6];
		stringArray[0] = context.getString(R.string.text_lowest);
		stringArray[1] = context.getString(R.string.text_low);
		stringArray[2] = context.getString(R.string.text_medium);
		stringArray[3] = context.getString(R.string.text_high);
		stringArray[4] = context.getString(R.string.text_very_high);
		stringArray[5] = context.getString(R.string.text_best);
		super.addSpinner(intVal, string, stringArray, null);

		// intVal and string are reassigned for each spinner; the earlier call has already received
		// its own references, so reassigning leaves it untouched.
		intVal = config.getIntVal(ConfigID.QUALITY_BASE_VALUE);
		Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
		string = context.getString(R.string.text_simulation_resolution);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

		// A fresh three-element array is made for the resolution labels, while the six-element one
		// stays with the image-quality call.
		stringArray = new String[3];
		stringArray[0] = context.getString(R.string.text_low);
		stringArray[1] = context.getString(R.string.text_medium);
		stringArray[2] = context.getString(R.string.text_high);
		super.addSpinner(intVal, string, stringArray, null);

		intVal = config.getIntVal(ConfigID.EFFECTS_QUALITY);
		Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
		string = context.getString(R.string.text_glow_shadow_quality);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

		// Glow and shadow quality has four levels, leaving out lowest and very high.
		stringArray = new String[4];
		stringArray[0] = context.getString(R.string.text_low);
		stringArray[1] = context.getString(R.string.text_medium);
		stringArray[2] = context.getString(R.string.text_high);
		stringArray[3] = context.getString(R.string.text_best);
		super.addSpinner(intVal, string, stringArray, null);

		intVal = config.getIntVal(ConfigID.FLUID_TYPE);
		Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
		string = context.getString(R.string.text_fluid_type);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

		stringArray = new String[3];
		stringArray[0] = context.getString(R.string.text_smoke);
		stringArray[1] = context.getString(R.string.text_water);
		stringArray[2] = context.getString(R.string.text_jello);
		super.addSpinner(intVal, string, stringArray, null);

		// From here on, each slider's label comes from HashUtils.floatLabel, given the value and
		// its text resource.
		Config.FloatVal floatVal = config.getFloatVal(ConfigID.SIM_SPEED);
		String genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", context, R.string.text_simulation_speed,
				"getString(...)");
		super.addFloatSeekBar(floatVal, genLabel, null);

		floatVal = config.getFloatVal(ConfigID.VEL_LIFE_TIME);
		genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", context, R.string.text_energy,
				"getString(...)");
		super.addFloatSeekBar(floatVal, genLabel, null);

		floatVal = config.getFloatVal(ConfigID.SWIRLINESS);
		genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", context, R.string.text_swirliness,
				"getString(...)");
		super.addFloatSeekBar(floatVal, genLabel, null);

		floatVal = config.getFloatVal(ConfigID.VEL_NOISE);
		genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", context, R.string.text_random_motion,
				"getString(...)");
		super.addFloatSeekBar(floatVal, genLabel, null);

		floatVal = config.getFloatVal(ConfigID.GRAVITY);
		genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", context, R.string.text_gravity,
				"getString(...)");
		super.addFloatSeekBar(floatVal, genLabel, null);

		Config.IntVal intVal2 = config.getIntVal(ConfigID.BORDER_MODE);
		Intrinsics.checkNotNullExpressionValue(intVal2, "getIntVal(...)");
		String string2 = context.getString(R.string.text_border_mode);
		Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

		// Border mode choices are taken by position: wall, wrap, wrap and mirror.
		String[] stringArray3 = new String[3];
		stringArray3[0] = context.getString(R.string.text_wall);
		stringArray3[1] = context.getString(R.string.text_wrap);
		stringArray3[2] = context.getString(R.string.text_wrap_and_mirror);
		super.addSpinner(intVal2, string2, stringArray3, null);

		// refreshItems runs once, after every row has been added and before the container is
		// returned.
		refreshItems();

		return container;
	}
}
