/*
 * Binds the fullscreen fragment's view-binding inflate function as a reusable function value.
 */
package app.fullscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaltarex.livewallpapers.databinding.FragmentFullscreenBinding

val FullscreenBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFullscreenBinding =
    FragmentFullscreenBinding::inflate
