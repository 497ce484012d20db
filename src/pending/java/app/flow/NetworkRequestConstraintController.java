/*
 * Constraint controller for work specs that require a network. hasConstraints decides whether the
 * controller applies to a spec. track wraps a NetworkConstraintFlow, built from the constraints
 * and this controller, through n_2.n. isConstrained gives no synchronous answer for specs it
 * applies to, so such specs can only be followed through track.
 */
package app.flow;

import android.net.ConnectivityManager;

import controllers.ConstraintController;

import model.WorkSpec;

import com.facebook.appevents.n_2;

import kotlin.jvm.internal.Intrinsics;

import work.Constraints;

import flows.Flow;

public final class NetworkRequestConstraintController implements ConstraintController {
    public final ConnectivityManager connectivityManager;
    /**
     * Set to 1000 ms by the constructor and public, so the flow, which receives this controller,
     * can read it.
     */
    public final long delayMillis;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        this.delayMillis = 1000L;
    }

    @Override
    public final Flow track(Constraints constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        return n_2.n(new NetworkConstraintFlow(constraints, this, null));
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // For a spec with a required network this throws IllegalStateException. For any other spec
        // it reports not constrained.
        if (hasConstraints(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        } else {
            return false;
        }
    }

    @Override
    public final boolean hasConstraints(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.getRequiredNetwork() != null;
    }
}
