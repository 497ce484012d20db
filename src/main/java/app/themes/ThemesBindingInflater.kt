/*
 * Builds the themes screen binding by inflating fragment_themes without attaching, adding the root
 * to the container only when asked, and then finding each required child by id. All lookups run
 * first, then each result is checked in a fixed order, so the first missing view in that order
 * names the error. clToolbar is required but never handed to the binding. The root must be a
 * ConstraintLayout, or the final cast throws ClassCastException.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.FragmentThemesBinding
import com.magicfluids.jaltarex.livewallpaper.R

object ThemesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemesBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentThemesBinding {
        // Inflating with attach false returns the layout's own root rather than the container,
        // which the lookups and the binding need.
        val root = inflater.inflate(R.layout.fragment_themes, container, false)
        if (attachToRoot) {
            // A true attach flag with a null container throws NullPointerException here.
            container!!.addView(root)
        }
        // Casts to nullable types: a missing id yields null for the checks below, but a view of
        // another class throws ClassCastException at once.
        val clLanguage = ViewBindings.findChildViewById(R.id.clLanguage, root) as ConstraintLayout?
        val clToolbar = ViewBindings.findChildViewById(R.id.clToolbar, root) as ConstraintLayout?
        val ivLanguageFlag = ViewBindings.findChildViewById(R.id.ivLanguageFlag, root) as ImageView?
        val ivMenu = ViewBindings.findChildViewById(R.id.ivMenu, root) as ImageView?
        val ivPremium = ViewBindings.findChildViewById(R.id.ivPremium, root) as ImageView?
        val rvWallpaper = ViewBindings.findChildViewById(R.id.rvWallpaper, root) as RecyclerView?
        val rvWallpaperTab = ViewBindings.findChildViewById(R.id.rvWallpaperTab, root) as RecyclerView?
        val tvAppName = ViewBindings.findChildViewById(R.id.tvAppName, root) as TextView?
        if (clLanguage == null) {
            // The message gives the full resource name of the missing id, in package:id/name form.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.clLanguage)}")
        }
        if (clToolbar == null) {
            // This check keeps clToolbar required, though the binding never receives it.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.clToolbar)}")
        }
        if (ivLanguageFlag == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivLanguageFlag)}")
        }
        if (ivMenu == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivMenu)}")
        }
        if (ivPremium == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivPremium)}")
        }
        if (rvWallpaper == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rvWallpaper)}")
        }
        if (rvWallpaperTab == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rvWallpaperTab)}")
        }
        if (tvAppName == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvAppName)}")
        }

        // Arguments follow the binding constructor's order: the root first, then the children,
        // with clToolbar left out.
        return FragmentThemesBinding(
            root as ConstraintLayout,
            clLanguage,
            ivLanguageFlag,
            ivMenu,
            ivPremium,
            rvWallpaper,
            rvWallpaperTab,
            tvAppName
        )
    }

}
