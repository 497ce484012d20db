/*
 * An Input-page tab titled Mouse, built on the shared config page base.
 */
package app.settings.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.magicfluids.Config;
import com.magicfluids.NativeInterface;

/**
 * The second tab of the Input page (MultiTabPage type 1). The config holds no value of its own for
 * it, so the page has no controls.
 */
public final class MouseInputTab extends BaseConfigPage {
    public MouseInputTab(Config config, Context context, NativeInterface nativeInterface) {
        super(config, context, nativeInterface);
    }

    @Override
    public String getTitle() {
        return "Mouse";
    }

    @Override
    public LinearLayout createContainer() {
        // The base builds the container first; refreshItems then runs on it, and that same
        // container is returned.
        super.createContainer();
        refreshItems();
        return container;
    }
}
