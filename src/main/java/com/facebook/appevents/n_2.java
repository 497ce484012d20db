package com.facebook.appevents;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import clipboard.ClipboardAction;

/** Helpers of the debug menu's sections. */
public final class n_2 {
    private n_2() {
    }

    /** The copy action: a tapped entry's value goes to the clipboard. */
    public static ClipboardAction v(Context context) {
        return new ClipboardAction(context, 0);
    }

    /** This device's own IPv4 address on its network, or "localhost" when it has none. */
    public static String F(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "localhost";
    }

    /** How a value is shown: an empty one as "(empty)". */
    public static String X(String value) {
        return value == null || value.isEmpty() ? "(empty)" : value;
    }
}
