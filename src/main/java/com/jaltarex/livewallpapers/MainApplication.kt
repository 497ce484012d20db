/*
 * Application subclass whose low-memory and terminate hooks only call the base class versions.
 */
package com.jaltarex.livewallpapers

import di.InjectedApplication

class MainApplication : InjectedApplication() {

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
