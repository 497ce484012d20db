/*
 * Has one method, so Kotlin callers may supply it as a lambda.
 */
package callbacks;

/** Hears the colour chosen in the colour picker (app.ui.dialog.SeekBarDialog). */
public interface PageCallback {
    void onColorPicked(int color);
}
