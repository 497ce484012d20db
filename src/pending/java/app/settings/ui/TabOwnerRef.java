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
}
