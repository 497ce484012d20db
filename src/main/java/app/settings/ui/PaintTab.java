/*
 * Builds the fluid page and guards its two drawing modes. A paint switch heads the amount and
 * lifetime sliders. A particles switch heads the mode, shape, amount, lifetime, size, intensity,
 * smoothness and colour-mixing rows, plus an explanatory header. Each switch's VisibilityGroup is
 * passed along with the rows under it. The trail-length slider sits in a further group, nested in
 * the particles group, that also needs the shape to be trail. applyConfig turns paint back on when
 * both modes are off, then hands the config to the base class.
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

public final class PaintTab extends BaseConfigPage {
    public PaintTab(Config config, Context context, NativeInterface nativeInterface) {
        super(config, context, nativeInterface);
        // These null checks run only after the base constructor, which has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final String getTitle() {
        return "Fluid";
    }

    @Override
    public final LinearLayout createContainer() {
        super.createContainer();
        final Config.BoolVal boolVal = this.config.getBoolVal(ConfigID.PAINT_ENABLED);
        Intrinsics.checkNotNullExpressionValue(boolVal, "getBoolVal(...)");
        String string = this.context.getString(R.string.text_draw_with_paint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // addSwitchRoot is the static form that takes the page explicitly; the group it returns is
        // reused for the two paint sliders below.
        final VisibilityGroup node = BaseConfigPage.addSwitchRoot(this, boolVal, string);

        Config.FloatVal floatVal = this.config.getFloatVal(ConfigID.FLUID_AMOUNT);
        String genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_amount,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node);

        floatVal = this.config.getFloatVal(ConfigID.FLUID_LIFE_TIME);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_lifetime,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node);

        Config.BoolVal boolVal2 = this.config.getBoolVal(ConfigID.PARTICLES_ENABLED);
        genLabel = HashUtils.boolLabel(boolVal2, "getBoolVal(...)", this.context, R.string.text_draw_with_particles,
                "getString(...)");
        // This second group is distinct from the paint one, and the particle rows below are passed
        // this one.
        final VisibilityGroup node2 = BaseConfigPage.addSwitchRoot(this, boolVal2, genLabel);

        Config.IntVal intVal = this.config.getIntVal(ConfigID.PARTICLES_MODE);
        Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
        String string2 = this.context.getString(R.string.text_mode);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

        // Mode labels are taken by position: add on touch first, fill screen second.
        String[] stringArray = new String[2];
        stringArray[0] = this.context.getString(R.string.text_add_on_touch);
        stringArray[1] = this.context.getString(R.string.text_fill_screen);
        super.addSpinner(intVal, string2, stringArray, node2);

        intVal = this.config.getIntVal(ConfigID.PARTICLES_SHAPE);
        Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
        String string3 = this.context.getString(R.string.text_shape);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");

        // Shape labels are taken by position; trail sits at index 3, which the trail condition
        // below compares against.
        String[] stringArray2 = new String[4];
        stringArray2[0] = this.context.getString(R.string.text_dot);
        stringArray2[1] = this.context.getString(R.string.text_line);
        stringArray2[2] = this.context.getString(R.string.text_bubble);
        stringArray2[3] = this.context.getString(R.string.text_trail);
        super.addSpinner(intVal, string3, stringArray2, node2);

        // The shape value is fetched again for the condition; IntCondition reads its Value on
        // every test, so the trail row follows later shape changes once the groups refresh.
        intVal = this.config.getIntVal(ConfigID.PARTICLES_SHAPE);
        Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
        // shown only while the particle shape is "trail"
        final VisibilityGroup trailNode = addNode(new IntCondition(intVal, 3), node2);

        this.increaseIndent();

        floatVal = this.config.getFloatVal(ConfigID.PARTICLES_TRAIL_LENGTH);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_trail_length,
                "getString(...)");
        // Passing trailNode rather than node2 ties this slider to both checks: with particles on
        // and shape 3 it shows, and with shape 1 or particles off the group refresh gives it GONE.
        super.addFloatSeekBar(floatVal, genLabel, trailNode);

        // Only the trail slider sits inside the increaseIndent/decreaseIndent pair.
        this.decreaseIndent();

        floatVal = this.config.getFloatVal(ConfigID.PARTICLES_PER_SEC);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_amount,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node2);

        floatVal = this.config.getFloatVal(ConfigID.PARTICLES_LIFE_TIME_SEC);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_lifetime,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node2);

        floatVal = this.config.getFloatVal(ConfigID.PARTICLES_SIZE);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_size,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node2);

        Config.FloatVal floatVal2 = this.config.getFloatVal(ConfigID.PARTICLES_INTENSITY);
        Intrinsics.checkNotNullExpressionValue(floatVal2, "getFloatVal(...)");
        String string4 = this.context.getString(R.string.text_intensity);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        // The intensity label is the plain resource string, null-checked directly rather than
        // through HashUtils.
        super.addFloatSeekBar(floatVal2, string4, node2);

        floatVal = this.config.getFloatVal(ConfigID.PARTICLES_SMOOTHNESS);
        genLabel = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_smoothness,
                "getString(...)");
        super.addFloatSeekBar(floatVal, genLabel, node2);

        Config.IntVal intVal4 = this.config.getIntVal(ConfigID.PARTICLES_MIXING_MODE);
        Intrinsics.checkNotNullExpressionValue(intVal4, "getIntVal(...)");
        String string5 = this.context.getString(R.string.text_color_mixing);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");

        // Colour-mixing labels are taken by position: add up, cover, cover edge.
        String[] stringArray3 = new String[3];
        stringArray3[0] = this.context.getString(R.string.text_add_up);
        stringArray3[1] = this.context.getString(R.string.text_cover);
        stringArray3[2] = this.context.getString(R.string.text_cover_edge);
        super.addSpinner(intVal4, string5, stringArray3, node2);

        String string6 = this.context
                .getString(R.string.text_how_colors_mix_when_particles_appear_on_top_of_paint_or_each_other);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        // The explanatory text for colour mixing is added as a header after its spinner and tied
        // to the particles group like the rest.
        super.addHeader(string6, true, 0, node2);

        this.refreshItems();

        return this.container;
    }

    @Override
    public final void applyConfig(int n) {
        // keep at least one drawing mode enabled
        if (!this.config.getBool(ConfigID.PAINT_ENABLED)) {
            if (!this.config.getBool(ConfigID.PARTICLES_ENABLED)) {
                // For example, paint off with particles off sets paint on; paint off with
                // particles on is left as is; paint on is never changed.
                this.config.setBool(ConfigID.PAINT_ENABLED, true);
            }
        }
        // The adjustment runs before the base call, so the value it sets is already in the config
        // the base class applies.
        super.applyConfig(n);
    }
}
