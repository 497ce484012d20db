/*
 * Stateless singleton DialogMode; any DisableDialog equals any other, and all share one fixed hash
 * and the text Disable.
 */
package ads.inline;

public final class DisableDialog extends DialogMode {
    public static final DisableDialog INSTANCE = new DisableDialog();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DisableDialog;
    }

    @Override
    public int hashCode() {
        return 1289991866;
    }

    @Override
    public String toString() {
        return "Disable";
    }
}
