/*
 * Adapts a Kotlin action to a click listener. onClick ignores the tapped view and the action's
 * return value, and it invokes action on every click.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click listener that runs an action (kind 2, the one the premium pack rows use). */
public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickDelegate(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
