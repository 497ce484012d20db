/*
 * Supplies the Hilt application component: each get() builds a new AppModuleComponent around an
 * ApplicationContextModule made from owner, which must be a Context or the cast throws. kind is
 * stored, but get() does not read it.
 */
package adapters;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppModuleComponent;

/**
 * The application component's supplier that di.InjectedApplication hands to its component manager
 * (kind 7): a new AppModuleComponent on the application's context.
 */
public final class PresetUpdateAdapter implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public PresetUpdateAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AppModuleComponent(new ApplicationContextModule((Context) this.owner));
    }
}
