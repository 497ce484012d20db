/*
 * The chained setters store their values and return this builder, while moduleA and moduleB are
 * public fields set directly; build reads the modules as they are at that moment and returns a new
 * BindingHolder on every call.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import di.AppModuleComponent;
import di.BindingHolder;
import di.ScopeComponent;

/** Builds the view-model component (BindingHolder) for each view model Hilt creates. */
public final class ViewModelArgs implements ViewModelComponentBuilder {
    public AppModuleComponent moduleA;
    public ScopeComponent moduleB;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    /**
     * Each setter returns this, so Hilt can chain the calls in any order before build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new BindingHolder(this.moduleA, this.moduleB);
    }
}
