/*
 * Base for view-to-config bindings. Each binding keeps its non-null owning page, and subclasses
 * implement refresh to copy the config value into their view.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigBinding {
    public final BaseConfigPage parentTab;

    public ConfigBinding(BaseConfigPage parentTab) {
        Intrinsics.checkNotNullParameter(parentTab, "parentTab");
        this.parentTab = parentTab;
    }

    public abstract void refresh();
}
