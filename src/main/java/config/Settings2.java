package config;

/**
 * Holds only the static enabled flag. INSTANCE has no state of its own.
 */
public final class Settings2 {
 public static final Settings2 INSTANCE = new Settings2();
 public static boolean enabled;
}
