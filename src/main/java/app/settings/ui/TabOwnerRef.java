package app.settings.ui;

import callbacks.PageCallback;

/**
 * Keeps a reference to the page it was created for.
 */
public final class TabOwnerRef implements PageCallback {
	public final BaseConfigPage owner;

	public TabOwnerRef(BaseConfigPage owner) {
		this.owner = owner;
	}

	/** The picked colour goes to the value the colour button was opened for, then to the simulation. */
	@Override
	public void onColorPicked(int color) {
		owner.configIntValue.Value = color;
		owner.applyConfig(0);
	}
}
