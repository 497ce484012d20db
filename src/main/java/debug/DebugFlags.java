/*
 * One static switch that any code reads and writes directly. It starts false, the default for a
 * boolean field.
 */
package debug;

/**
 * Holds only the static enabled flag. INSTANCE has no state of its own.
 */
public final class DebugFlags {
 public static final DebugFlags INSTANCE = new DebugFlags();
 public static boolean enabled;
}
