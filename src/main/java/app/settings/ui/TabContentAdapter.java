/*
 * Lets TabHost obtain a page's view: every request, whatever its tag, calls the page's
 * createContainer.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TabHost;

public final class TabContentAdapter implements TabHost.TabContentFactory {
	public final BaseConfigPage owner;

	public TabContentAdapter(BaseConfigPage owner) {
		this.owner = owner;
	}

	@Override
	public final View createTabContent(String str) {
		return this.owner.createContainer(); // LinearLayout extends View
	}
}
