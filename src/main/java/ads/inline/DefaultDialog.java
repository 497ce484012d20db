/*
 * Stateless singleton DialogMode that AdRequest2 uses when no dialog is given; any DefaultDialog
 * equals any other, and all share one fixed hash.
 */
package ads.inline;

public final class DefaultDialog extends DialogMode {
    public static final DefaultDialog INSTANCE = new DefaultDialog();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DefaultDialog;
    }

    @Override
    public int hashCode() {
        return 322876840;
    }

    @Override
    public String toString() {
        return "UseDefault";
    }
}
