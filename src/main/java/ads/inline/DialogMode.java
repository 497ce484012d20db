package ads.inline;

/**
 * Whether a fullscreen request shows the loading dialog while it waits: DefaultDialog or
 * DisableDialog.
 */
public abstract class DialogMode {
}
