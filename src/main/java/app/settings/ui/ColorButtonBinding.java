package app.settings.ui;

import android.graphics.Color;
import android.widget.Button;

import com.magicfluids.Config;

import kotlin.jvm.internal.Intrinsics;

public final class ColorButtonBinding extends ConfigBinding {
    public Button colorButton;
    public Config.IntVal colorValue;

    @Override // app.settings.ui.ConfigBinding
    public final void refresh() {
        Intrinsics.checkNotNullParameter(this.colorButton, "button");
        int color = this.colorValue.Value;
        Button button = this.colorButton;
        button.setBackgroundColor(color);
        // Adds the red, green and blue bytes. A sum under 200 counts as dark and gets white text;
        // anything else gets opaque black. Example: 0xFF203040 gives 32+48+64=144, so the
        // text is white.
        if (((16711680 & color) >> 16) + ((65280 & color) >> 8) + (color & 255) < 200) {
            button.setTextColor(Color.WHITE);
        } else {
            button.setTextColor(Color.BLACK);
        }
    }

    public ColorButtonBinding(BaseConfigPage parentTab) {
        super(parentTab);
    }
}
