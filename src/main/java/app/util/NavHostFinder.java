/*
 * Finds the first NavHostFragment hosted by an activity. It walks the activity's top-level
 * fragments in order, checks each one and then searches that fragment's child fragments depth
 * first before moving on to the next. The first match found is returned, and null is returned when
 * none exists or when the activity is not a FragmentActivity.
 */
package app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class NavHostFinder {
    public final LinkedHashSet entries = new LinkedHashSet<>();

    public static NavHostFragment findNavHost(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // Order follows the support fragment manager's list, so when an activity holds several
        // NavHostFragments, the earliest one in that walk wins.
        Iterable fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment instanceof NavHostFragment) {
                return (NavHostFragment) fragment;
            }
            NavHostFragment nested = findNavHostInChildren(fragment);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    // Depth-first search through the child fragments.
    public static NavHostFragment findNavHostInChildren(Fragment fragment) {
        Iterable fragments = fragment.getChildFragmentManager().getFragments();
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            Fragment child = (Fragment) it.next();
            if (child instanceof NavHostFragment) {
                return (NavHostFragment) child;
            }
            // Recursing before looking at later siblings makes the search pre-order: a host nested
            // inside an earlier child is preferred over a host that is a later sibling.
            NavHostFragment nested = findNavHostInChildren(child);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }
}
