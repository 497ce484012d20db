/*
 * Callback that receives a work spec together with its new constraint state.
 */
package app.flow;

import model.WorkSpec;

public interface ConstraintsCallback {
    void onConstraintsChanged(WorkSpec workSpec, ConstraintState constraintState);
}
