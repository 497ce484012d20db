/*
 * Names the settings sheet tab that the preset editor has open.
 */
package app.wallpaper.ui;

/** The preset editor's sheet tabs; NONE while no tab is open. */
public enum TabType {
    NONE,
    INPUT,
    SIMULATION,
    COLORS,
    FLUID,
    EFFECTS,
    THEMES
}
