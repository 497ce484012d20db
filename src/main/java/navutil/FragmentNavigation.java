/*
 * Guards navigation against a destination that has already changed, for callers that navigate from
 * click handlers.
 */
package navutil;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

/** Navigation from a screen, only while that screen is the current destination. */
public final class FragmentNavigation {
    /**
     * Private, so the class serves only as a holder for its static helper.
     */
    private FragmentNavigation() {
    }

    /**
     * The fragment's NavController when the current destination is destId, else null: a second
     * click on a button that already left the screen navigates nowhere.
     */
    public static NavController safeNavController(Fragment fragment, int destId) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        // A null current destination, as before a graph is set, also yields null, so callers must
        // check the result before navigating.
        return current != null && current.getId() == destId ? navController : null;
    }
}
