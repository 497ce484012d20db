/*
 * Keeps a menu's checked items in step with navigation: on each destination change it checks every
 * menu item that y0.a_2.L matches to the new destination. The view is held weakly, so once it has
 * been collected, the listener removes itself from navController.p.
 */
package app.navigation.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.MenuItem;


import n1.g_2;
import n1.k0_2;
import n1.p0_2;
import n1.s_2;
import n1.z_2;

import t9.k_2;

import java.lang.ref.WeakReference;

public final class NavigationMenuListener implements s_2 {
    public final z_2 navController;
    public final WeakReference viewRef;

    public NavigationMenuListener(WeakReference viewRef, p0_2 controller) {
        this.viewRef = viewRef;
        this.navController = controller;
    }

    @Override
    public void a(z_2 controller, k0_2 destination) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        k_2 navigationView = (k_2) this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening
            this.navController.p.remove(this);
            return;
        }
        // Returns before touching the menu, so the earlier checks stay as they were.
        if (destination instanceof g_2) {
            return;
        }
        Menu menu = navigationView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
        int size = menu.size();
        for (int nItem = 0; nItem < size; nItem++) {
            MenuItem item = menu.getItem(nItem);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            if (y0.a_2.L(item.getItemId(), destination)) {
                // Items are only ever checked here, never unchecked.
                item.setChecked(true);
            }
        }
    }
}
