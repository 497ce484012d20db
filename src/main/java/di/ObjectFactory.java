package di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ObjectFactory implements Provider {
    @Override
    public final Object get() {
        // Returns a new instance on every call; ScopeComponent wraps it once through DoubleCheck.provider.
        return new RetainedLifecycleImpl();
    }
}
