/*
 * Page-change callback that stores the selected tab index in the owning ViewPagerBinding's
 * pageIndex, then applies config with argument 0. Reset and scroll events do nothing.
 */
package app.settings.ui;

import pager.PageChangeCallback;

public final class TabSelectListener implements PageChangeCallback {
    public final ViewPagerBinding owner;

    public TabSelectListener(ViewPagerBinding owner) {
        this.owner = owner;
    }

    @Override // pager.PageChangeCallback
    public final void onReset() {}

    @Override // pager.PageChangeCallback
    public final void onSelect(int tabIndex) {
        this.owner.pageIndex.Value = tabIndex;
        this.owner.parentTab.applyConfig(0);
    }

    @Override // pager.PageChangeCallback
    public final void onScroll(int position, float offset) {}
}
