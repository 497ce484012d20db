/*
 * Extends ShadowViewGroup so the ViewGroup shadowing still applies to TabHost, while the nested
 * class registers a TabSpec shadow with no methods.
 */
package launcher

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and finds no TabWidget outside a
 * TabActivity; these leave every TabHost and TabSpec method to the real classes (set for all tests
 * in robolectric.properties).
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup() {
    @Implements(TabHost.TabSpec::class)
    class RealTabSpec
}
