/*
 * Extends the Material bottom-sheet behavior so that, of several scrollable views inside the
 * sheet, the one under the finger becomes the nested scrolling child. After the first layout it
 * records the visible views that have nested scrolling enabled. On each intercepted touch it
 * stores the first recorded view whose bounds contain the point in nestedScrollingChildRef, and
 * then the base class handles the event.
 */
package com.jaltarex.livewallpapers.ui.screen.wallpaper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import delegates.PresetUpdateAdapter
import java.lang.ref.WeakReference
import java.util.ArrayList

class BottomSheetBehavior: com.google.android.material.bottomsheet.BottomSheetBehavior<View>
{
    constructor(): super()

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    // Written through reflection into the field of the same name
    private var nestedScrollingChildRef: WeakReference<View?>? by PresetUpdateAdapter()

    private val nestedScrollingChildRefs = ArrayList<WeakReference<View>>()

    private fun collectNestedScrollingChildren(view: View)
    {
        // A view that is not VISIBLE is skipped along with its whole subtree, so scrollables
        // hidden at the first layout are never recorded.
        if (view.visibility == View.VISIBLE)
        {
            if (ViewCompat.isNestedScrollingEnabled(view))
                nestedScrollingChildRefs.add(WeakReference(view))
            if (view is ViewGroup)
                for (child in view.children)
                    collectNestedScrollingChildren(child)
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean
    {
        // If no recorded view contains the point, find yields null and the field gets a
        // WeakReference to null. mapNotNull drops references whose views were collected.
        nestedScrollingChildRef = nestedScrollingChildRefs.mapNotNull { it.get() }
            .find { parent.isPointInChildBounds(it, event.x.toInt(), event.y.toInt()) }
            .run { WeakReference(this) }
        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean
    {
        super.onLayoutChild(parent, child, layoutDirection)
        // The scan runs only while the list is empty, so views added later are not picked up.
        if (nestedScrollingChildRefs.isEmpty())
            collectNestedScrollingChildren(child)
        return true
    }
}
