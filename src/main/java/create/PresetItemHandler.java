package create;

import app.ui2.BaseBindingFragment;

/**
 * The screen behind a list of custom presets (PremiumAdapter type 3): kind 0 is the create tab, any
 * other kind the favourites tab. app.ui.presets.PresetClickListener reads both to route a click.
 */
public final class PresetItemHandler {
    public final BaseBindingFragment presetNavTarget;
    public final int kind;

    public PresetItemHandler(BaseBindingFragment presetNavTarget, int kind) {
        this.presetNavTarget = presetNavTarget;
        this.kind = kind;
    }
}
