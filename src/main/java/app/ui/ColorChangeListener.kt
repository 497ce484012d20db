/*
 * A NavController listener that writes each new destination id into the activity's MainViewModel.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Hands each navigation destination of the main screen to its MainViewModel, whose
 * observerDestination the activity follows to show or hide its bars.
 */
class ColorChangeListener(private val activity: FragmentActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // ViewModelProvider on the activity returns the same activity-scoped instance each time,
        // so the write reaches the view model the activity observes.
        ViewModelProvider(activity)[MainViewModel::class.java].observerDestination.value = destination.id
    }
}
