/*
 * Thin static wrappers around Android and java.time calls: registering a broadcast receiver with a
 * fixed flag, building and configuring a low-importance notification channel, setting or clearing
 * BitmapFactory color-space and config options, setting a Configuration color mode, and adding
 * offset fields to a DateTimeFormatterBuilder. The methods share no state and may be called in any
 * order. The builder helpers return the builder they were given, so calls can be chained.
 */
package app.datetime;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.format.DateTimeFormatterBuilder;

public abstract class DebugSupportHelpers {
    public static void registerDebugReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag value 2 is Context.RECEIVER_EXPORTED, so broadcasts sent by other apps can reach
        // this receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static DateTimeFormatterBuilder appendOffsetHhmmss(DateTimeFormatterBuilder builder) {
        // Hour, then minutes only if non-zero, then seconds only if non-zero, with no colon:
        // +05:30 prints "+0530", +05:00 prints "+05", and a zero offset prints "Z".
        return builder.appendOffset("+HHmmss", "Z");
    }

    public static NotificationChannel createDebugChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so notifications on this channel
        // make no sound.
        return new NotificationChannel("important_channel", "Android Remote Debugger", 2);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Android Remote Debugger");
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace value) {
        options.inPreferredColorSpace = value;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static DateTimeFormatterBuilder appendOffsetHhmm(DateTimeFormatterBuilder builder) {
        // Always prints hour and minute with no colon: +05:00 prints "+0500", and a zero offset
        // prints "+0000" rather than "Z".
        return builder.appendOffset("+HHMM", "+0000");
    }

    public static void setColorMode(Configuration configuration, int value) {
        configuration.colorMode = value;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
