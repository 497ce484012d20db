/*
 * Builds the swipe-input settings page, binding each row to one config value fetched by ID. The
 * rows are: a stream or inverse-stream action spinner, speed and size sliders, a constant-speed
 * box, an autoplay source count and speed, an autoplay burst switch with its frequency slider
 * grouped and indented under it, and a burst-on-resume box. The page has an empty title and a
 * hand-swipe icon. Rows are added in the order listed after the base container is created, and
 * refreshItems runs last, before the container is returned.
 */
package app.settings.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;

import settings.support.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InputTab extends BaseConfigPage {
    public InputTab(Config config, Context context, NativeInterface nativeInterface) {
        super(config, context, nativeInterface);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final Drawable getIcon() {
        // Resources.getDrawable with a null theme loads the icon without theme attributes;
        // TabManager uses a non-null icon as the tab indicator beside the empty title.
        return this.context.getResources().getDrawable(R.drawable.but_hand_swipe, null);
    }

    @Override
    public final LinearLayout createContainer() {
        // The base call's return value is ignored; this.container, returned at the end, is what
        // the caller gets back.
        super.createContainer();
        Config.IntVal intVal = this.config.getIntVal(ConfigID.INPUT_SWIPE_MODE);
        Intrinsics.checkNotNullExpressionValue(intVal, "getIntVal(...)");
        String string = this.context.getString(R.string.text_action);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The swipe-mode spinner gets two labels, taken by position: stream first, inverse stream
        // second.
        var strArr = new String[2];
        strArr[0] = this.context.getString(R.string.text_stream);
        strArr[1] = this.context.getString(R.string.inverse_stream);
        super.addSpinner(intVal, string, strArr, null);

        Config.FloatVal floatVal = this.config.getFloatVal(ConfigID.FORCE);
        String string2 = HashUtils.floatLabel(floatVal, "getFloatVal(...)", this.context, R.string.text_speed,
                "getString(...)");
        super.addFloatSeekBar(floatVal, string2, null);

        Config.FloatVal floatVal2 = this.config.getFloatVal(ConfigID.INPUT_SIZE);
        super.addFloatSeekBar(floatVal2,
                HashUtils.floatLabel(floatVal2, "getFloatVal(...)", this.context, R.string.text_size,
                        "getString(...)"), null);

        Config.BoolVal boolVal = this.config.getBoolVal(ConfigID.INPUT_SWIPE_CONSTANT);
        super.addCheckBox(boolVal,
                HashUtils.boolLabel(boolVal, "getBoolVal(...)", this.context, R.string.text_constant_speed,
                        "getString(...)"), null);

        Config.IntVal intVal2 = this.config.getIntVal(ConfigID.NUM_SOURCES);
        Intrinsics.checkNotNullExpressionValue(intVal2, "getIntVal(...)");
        String string3 = this.context.getString(R.string.text_autoplay_sources);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        super.addSeekBar(intVal2, string3);

        floatVal2 = this.config.getFloatVal(ConfigID.SOURCE_SPEED);
        Context context = this.context;
        super.addFloatSeekBar(floatVal2,
                HashUtils.floatLabel(floatVal2, "getFloatVal(...)", context, R.string.text_autoplay_speed,
                        "getString(...)"), null);

        Config.BoolVal boolVal2 = config.getBoolVal(ConfigID.FLASH_ENABLED);
        // The switch's group is kept so the frequency slider below can be passed to it; every
        // other row here passes null or takes no group.
        VisibilityGroup node = addSwitch(boolVal2,
                HashUtils.boolLabel(boolVal2, "getBoolVal(...)", context, R.string.text_autoplay_burst,
                        "getString(...)"), null);
        increaseIndent();
        Config.FloatVal floatVal3 = config.getFloatVal(ConfigID.FLASH_FREQUENCY);
        super.addFloatSeekBar(floatVal3, HashUtils.floatLabel(floatVal3, "getFloatVal(...)",
                context, R.string.text_burst_frequency, "getString(...)"), node);

        decreaseIndent();
        Config.BoolVal boolVal3 = this.config.getBoolVal(ConfigID.AUTO_ON_RESUME);
        super.addCheckBox(boolVal3,
                HashUtils.boolLabel(boolVal3, "getBoolVal(...)", this.context, R.string.text_burst_on_app_resume,
                        "getString(...)"), null);

        // refreshItems runs only once every row exists.
        refreshItems();
        return this.container;
    }
}
