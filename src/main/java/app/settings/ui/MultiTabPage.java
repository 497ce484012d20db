/*
 * One page class with three layouts chosen by pageType. Type 0 builds a tab host holding a type-1
 * MultiTabPage, SimulationTab, ColorSettingsPage, PaintTab and EffectsTabPage. Type 1 builds a tab
 * host holding InputTab and MouseInputTab. Any other type inflates a themes list whose
 * RecyclerView uses the PremiumAdapter given to the second constructor. pageContent holds the
 * TabManager for types 0 and 1 and the adapter otherwise. refreshItems forwards to the
 * TabManager's selected tab.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magicfluids.Config;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;

import holders.ColorRowHolder;
import premium.PremiumAdapter;
import kotlin.jvm.internal.Intrinsics;
import tablayout.WallpaperItemBinding;
import app.util.ViewBindings;

public final class MultiTabPage extends BaseConfigPage {
    /**
     * 0 and 1 select the tab-host layouts, and any other value selects the themes list. The
     * adapter constructor fixes it at 2.
     */
    public final int pageType;
    /**
     * The code casts this to TabManager for types 0 and 1 and to PremiumAdapter otherwise, so what
     * it holds must match pageType. With the first constructor it stays null until createContainer
     * runs, and refreshItems skips it while null.
     */
    public Object pageContent;

    public MultiTabPage(Config config, Context context, NativeInterface nativeInterface, int pageType) {
        super(config, context, nativeInterface);
        this.pageType = pageType;
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.settings.ui.BaseConfigPage
    public final LinearLayout createContainer() {
        NativeInterface nativeInterface = this.nativeInterface;
        Config config = this.config;
        Context context = this.context;
        switch (this.pageType) {
            case 0:
                super.createContainer();
                WallpaperItemBinding tabsBinding = WallpaperItemBinding.inflate(LayoutInflater.from(context));
                TabHost tabHost = tabsBinding.tabHost;
                Intrinsics.checkNotNullExpressionValue(tabHost, "tabHostInput2");
                // The manager is stored in pageContent before any tab is added. Each later read of
                // pageContent is null-checked even though it was just set.
                TabManager tabManager = new TabManager(tabHost);
                this.pageContent = tabManager;
                // A nested type-1 page is the first tab, so this tab host contains the input
                // page's own tab host. Tabs appear in the order added.
                tabManager.addTab(new MultiTabPage(config, context, nativeInterface, 1));
                TabManager tabManager2 = (TabManager) this.pageContent;
                if (tabManager2 != null) {
                    tabManager2.addTab(new SimulationTab(config, context, nativeInterface));
                }
                TabManager tabManager3 = (TabManager) this.pageContent;
                if (tabManager3 != null) {
                    tabManager3.addTab(new ColorSettingsPage(config, context, nativeInterface));
                }
                TabManager tabManager4 = (TabManager) this.pageContent;
                if (tabManager4 != null) {
                    tabManager4.addTab(new PaintTab(config, context, nativeInterface));
                }
                TabManager tabManager5 = (TabManager) this.pageContent;
                if (tabManager5 != null) {
                    tabManager5.addTab(new EffectsTabPage(config, context, nativeInterface));
                }
                TabManager tabManager6 = (TabManager) this.pageContent;
                if (tabManager6 != null) {
                    // Styling runs after all five tabs exist, so every tab gets it.
                    tabManager6.styleTabs();
                }
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.addView(tabsBinding.getRoot());
                }
                // This is the override below, so it also refreshes the TabManager's selected tab.
                refreshItems();
                return this.container;
            case 1:
                super.createContainer();
                WallpaperItemBinding inputTabsBinding = WallpaperItemBinding.inflate(LayoutInflater.from(context));
                TabHost tabHost2 = inputTabsBinding.tabHost;
                Intrinsics.checkNotNullExpressionValue(tabHost2, "tabHostInput2");
                // Same steps as type 0, with two input tabs instead of five.
                TabManager tabManager7 = new TabManager(tabHost2);
                this.pageContent = tabManager7;
                Intrinsics.checkNotNullParameter(config, "config");
                Intrinsics.checkNotNullParameter(context, "context");
                tabManager7.addTab(new InputTab(config, context, nativeInterface));
                TabManager tabManager8 = (TabManager) this.pageContent;
                if (tabManager8 != null) {
                    tabManager8.addTab(new MouseInputTab(config, context, nativeInterface));
                }
                TabManager tabManager9 = (TabManager) this.pageContent;
                if (tabManager9 != null) {
                    tabManager9.styleTabs();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(inputTabsBinding.getRoot());
                }
                refreshItems();
                return this.container;
            default:
                super.createContainer();
                ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.tab_theme, null, false);
                // missingId records which lookup is in progress, so the exception below names the
                // view that was missing.
                int missingId = R.id.rvThemes;
                // The lookups are nested. If either returns null, control falls through to the
                // throw below with missingId naming that view; for example, if rvThemes is found
                // but tvTitle is not, the message names tvTitle.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.rvThemes, constraintLayout);
                if (recyclerView != null) {
                    missingId = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(R.id.tvTitle, constraintLayout);
                    if (textView != null) {
                        ColorRowHolder themeHolder = new ColorRowHolder(constraintLayout, recyclerView, textView, 7);
                        // The adapter comes from pageContent, which the second constructor sets.
                        recyclerView.setAdapter((PremiumAdapter) this.pageContent);
                        try {
                            // The view is detached from any current parent first, because
                            // Android's addView throws IllegalStateException for a child that
                            // already has a parent.
                            ViewParent parent = themeHolder.getView().getParent();
                            ViewGroup viewParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                            if (viewParent != null) {
                                viewParent.removeView(themeHolder.getView());
                            }
                            ViewGroup viewGroup3 = this.container;
                            if (viewGroup3 != null) {
                                viewGroup3.addView(themeHolder.getView());
                            }
                        } catch (Exception e) {
                            // Any exception is printed and swallowed, and the container is still
                            // returned.
                            e.printStackTrace();
                        }
                        // Unlike types 0 and 1, this path returns without calling refreshItems.
                        return this.container;
                    }
                }
                // Reached only when one of the two lookups returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(missingId)));
        }
    }

    @Override // app.settings.ui.BaseConfigPage
    public final String getTitle() {
        // Type 0 is "Components", type 1 is "Input", and every other value is "Themes".
        switch (this.pageType) {
            case 0:
                return "Components";
            case 1:
                return "Input";
            default:
                return "Themes";
        }
    }

    @Override // app.settings.ui.BaseConfigPage
    public final void refreshItems() {
        switch (this.pageType) {
            case 0:
                // For tab-host types, the base refresh is followed by a refresh of the selected
                // tab. The null check covers a call made before createContainer.
                super.refreshItems();
                TabManager tabManager = (TabManager) this.pageContent;
                if (tabManager != null) {
                    tabManager.refreshSelected();
                    return;
                }
                return;
            case 1:
                super.refreshItems();
                TabManager tabManager2 = (TabManager) this.pageContent;
                if (tabManager2 != null) {
                    tabManager2.refreshSelected();
                    return;
                }
                return;
            default:
                super.refreshItems();
                return;
        }
    }

    @Override // app.settings.ui.BaseConfigPage
    public final void refreshNodes() {
        // Both branches call only the base method, so every pageType behaves the same here.
        switch (this.pageType) {
            case 2:
                super.refreshNodes();
                return;
            default:
                super.refreshNodes();
                return;
        }
    }

    /**
     * Themes constructor: pageType is fixed at 2, and the adapter is stored now so
     * createContainer's default branch can hand it to the RecyclerView.
     */
    public MultiTabPage(Config config, Context context, NativeInterface nativeInterface, PremiumAdapter adapter) {
        super(config, context, nativeInterface);
        this.pageType = 2;
        Intrinsics.checkNotNullParameter(config, "config");
        this.pageContent = adapter;
    }
}
