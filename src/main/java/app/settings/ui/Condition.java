/*
 * A single yes-or-no check, run by a VisibilityGroup each time it refreshes.
 */
package app.settings.ui;

public interface Condition {
	boolean test();
}
