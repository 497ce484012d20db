/*
 * Horizontal layout holding two arrow image views whose visibility tracks a ViewPager's position.
 * Callers invoke updateArrowVisibility after the page changes to refresh them.
 */
package com.jaltarex.livewallpapers.ui.custom.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.magicfluids.jaltarex.livewallpaper.R

class ViewPagerArrowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        const val HORIZONTAL = 0
    }

    val leftArrow = ImageView(context)
    val rightArrow = ImageView(context)
    init {
        orientation = HORIZONTAL
        // Setup arrows
        leftArrow.layoutParams = ViewGroup.LayoutParams(100, 50)
        rightArrow.layoutParams = ViewGroup.LayoutParams(100, 50)
        leftArrow.setImageResource(R.drawable.ic_arrow_left)
        rightArrow.setImageResource(R.drawable.ic_arrow_right)
    }

    /**
     * The left arrow hides on the first page and the right arrow on the last. With five pages,
     * item 0 hides only the left arrow and item 4 only the right.
     */
    fun updateArrowVisibility(viewPager: ViewPager) {
        if (viewPager.currentItem == 0) {
            leftArrow.visibility = INVISIBLE
        } else {
            leftArrow.visibility = VISIBLE
        }
        // The pager must have an adapter set; otherwise the !! throws.
        if (viewPager.currentItem == viewPager.adapter!!.count - 1) {
            rightArrow.visibility = INVISIBLE
        } else {
            rightArrow.visibility = VISIBLE
        }
    }
}
