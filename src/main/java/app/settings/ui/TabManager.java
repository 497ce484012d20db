/*
 * Registers settings pages as TabHost tabs and refreshes them when the selection changes. Each
 * added page is kept in a list and gets a tab whose tag and label are its title, with an icon when
 * it has one. Its content is produced on demand by a TabContentAdapter. styleTabs styles the
 * indicator of each listed tab, so it belongs after all addTab calls. Refreshes touch only pages
 * whose initialized flag is set.
 */
package app.settings.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TabManager implements TabHost.OnTabChangeListener {
    public final TabHost tabHost;
    public final ArrayList tabs;

    public TabManager(TabHost tabHost) {
        this.tabHost = tabHost;
        this.tabs = new ArrayList();
        // TabHost.setup must run before any addTab when no TabActivity manages the host, so it
        // happens at construction.
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);
    }

    public void addTab(BaseConfigPage tab) {
        this.tabs.add(tab);
        Drawable drawable = tab.getIcon();
        String tag = tab.getTitle();
        TabHost host = this.tabHost;

        // The title doubles as the tab tag, which onTabChanged later matches against.
        TabHost.TabSpec spec = host.newTabSpec(tag);
        Intrinsics.checkNotNullExpressionValue(spec, "newTabSpec(...)");

        if (drawable == null) {
            spec.setIndicator(tab.getTitle());
        } else {
            spec.setIndicator(tab.getTitle(), drawable);
        }

        // Content is built through the adapter when TabHost needs the tab's view, not here.
        spec.setContent(new TabContentAdapter(tab));
        host.addTab(spec);
    }

    public void styleTabs() {
        TabHost host = this.tabHost;
        host.getTabWidget().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Context context = host.getContext();
        Typeface typeface = ResourcesCompat.getFont(context, R.font.poppin_medium);

        // The loop count is the list size, so a page added after styling stays unstyled, and a
        // call before any addTab styles nothing.
        int children = this.tabs.size();
        for (int i = 0; i < children; i++) {
            TabWidget tabWidget = host.getTabWidget();
            View childTab = tabWidget.getChildTabViewAt(i);
            childTab.setPadding(5, 5, 5, 5);

            // android.R.id.title is the label view of the default tab indicator; the cast relies
            // on that layout.
            TextView textView = (TextView) childTab.findViewById(android.R.id.title);
            textView.setSingleLine();
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(typeface);
            // The padding above is in pixels, while setTextSize(float) takes scaled pixels.
            textView.setTextSize(13.0F);
        }
    }

    /**
     * Refreshes every tab that has already built its content.
     */
    public void refreshSelected() {
        Iterator iterator = this.tabs.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while (iterator.hasNext()) {
            Object object = iterator.next();
            Intrinsics.checkNotNullExpressionValue(object, "next(...)");
            BaseConfigPage tab = (BaseConfigPage) object;
            if (tab.initialized)
                tab.refreshItems();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");

        Iterator iterator = this.tabs.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object object = iterator.next();
            Intrinsics.checkNotNullExpressionValue(object, "next(...)");
            // Two pages with the same title would both match and both be refreshed.
            BaseConfigPage tab = (BaseConfigPage) object;
            // tabId is the tag of the selected tab. Only that page is refreshed, and only if it has
            // been built.
            if (Intrinsics.areEqual(tabId, tab.getTitle()) && tab.initialized) {
                tab.refreshItems();
            }
        }
    }
}
