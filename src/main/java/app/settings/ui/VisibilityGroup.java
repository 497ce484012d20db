/*
 * A tree node that shows or hides its views from its own condition and its parent's state. refresh
 * decides whether the node may display and sets each view to VISIBLE or GONE. It then passes that
 * result down as each child's visible flag and refreshes the child, so a hidden parent hides its
 * whole subtree.
 */
package app.settings.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public class VisibilityGroup {
    public final Condition condition;
    public final ArrayList views;
    public final ArrayList children;
    public boolean visible;

    public VisibilityGroup(Condition condition) {
        this.condition = condition;
        views = new ArrayList();
        children = new ArrayList();
        // Starts true, so a group with no parent depends on its condition alone.
        visible = true;
    }

    public void refresh() {
        int n;
        boolean canDisplay;
        boolean visibleAndConditionMet;
        if (this.condition.test()) {
            n = 1;
        } else {
            n = 0;
        }

        // Both operands are 0 or 1, so this bitwise and equals a logical and of the condition and
        // visible.
        if ((n & (this.visible ? 1 : 0)) != 0)
            visibleAndConditionMet = true;
         else
            visibleAndConditionMet = false;

        if (visibleAndConditionMet == true) {
            canDisplay = true;
        } else {
            canDisplay = false;
        }

        Iterator iterator = this.views.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object object = iterator.next();
            Intrinsics.checkNotNullExpressionValue(object, "next(...)");
            View view = (View)object;
            // GONE also frees the layout space.
            view.setVisibility(canDisplay ? View.VISIBLE : View.GONE);
        }

        Iterator iterator2 = this.children.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator2, "iterator(...)");
        while (iterator2.hasNext()) {
            Object object2 = iterator2.next();
            Intrinsics.checkNotNullExpressionValue(object2, "next(...)");
            VisibilityGroup visibilityGroup = (VisibilityGroup)object2;
            // For example, particles off gives false here, so the trail group hides its slider
            // even when the shape is 3.
            visibilityGroup.visible = canDisplay;
            visibilityGroup.refresh();
        }
    }
}
