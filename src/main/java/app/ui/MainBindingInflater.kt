/*
 * Inflates the main activity layout and binds its views into an ActivityMainBinding. It is itself
 * a function from LayoutInflater to binding, so it can be passed wherever such a factory is
 * expected. Each required view is looked up by id, and a missing one fails fast with a
 * NullPointerException naming the resource.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.android.haki.ads.base.HakiAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import com.magicfluids.jaltarex.livewallpaper.R

object MainBindingInflater : (LayoutInflater) -> ActivityMainBinding {

    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root
        // view is attached.
        val root = inflater.inflate(R.layout.activity_main, null, false)
            return bind(root)
    }

    private fun bind(root: View): ActivityMainBinding {

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            root as ConstraintLayout

            // The type is nullable because findViewById returns null for an absent id;
            // getResourceName turns the id into a readable name for the error message.
            val adsContainerBottom = root.findViewById<HakiAdView?>(R.id.adsContainerBottom)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.adsContainerBottom))

            val adsContainerTop = root.findViewById<FrameLayout?>(R.id.adsContainerTop)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.adsContainerTop)
                )

            val bottomNavigationView = root.findViewById<BottomNavigationView?>(R.id.bottomNavigationView)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.bottomNavigationView)
                )

            val clBottomNavView = root.findViewById<ConstraintLayout?>(R.id.clBottomNavView)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.clBottomNavView)
                )

            val fragmentContainerView = root.findViewById<FragmentContainerView?>(R.id.fragmentContainerView)
                ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.fragmentContainerView)
                )

            return ActivityMainBinding(
                root,
                adsContainerBottom,
                adsContainerTop,
                bottomNavigationView,
                clBottomNavView
            )
        }

    }
