/*
 * Static helpers for the debug menu sections: a copy action, the device's IPv4 address, and the
 * text shown for a value.
 */
package clipboard;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Helpers of the debug menu's sections. */
public final class DebugMenuHelpers {
    private DebugMenuHelpers() {
    }

    /** The copy action: a tapped entry's value goes to the clipboard. */
    public static ClipboardAction copyAction(Context context) {
        // Builds a new action on every call, and nothing is cached.
        return new ClipboardAction(context, 0);
    }

    /** This device's own IPv4 address on its network, or "localhost" when it has none. */
    public static String localIpAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address, in the order the interfaces and their
            // addresses are listed. IPv6 addresses are skipped, so a device that has only IPv6
            // gets "localhost".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when the lookup throws, for example a SocketException while listing
        // interfaces.
        return "localhost";
    }

    /** How a value is shown: an empty one as "(empty)". */
    public static String displayValue(String value) {
        // Only null and "" count as empty, so a value made of spaces is shown as it is.
        return value == null || value.isEmpty() ? "(empty)" : value;
    }
}
