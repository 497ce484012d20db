/*
 * Keeps app-wide plugin state: weakly named holders for the current and main activity, a
 * synchronized list of registered lifecycle modules, a shared CompositeObserver and a started
 * flag. Modules join through registerModule, which binds them to this host and, once the app has
 * started, brings them up to date at once.
 */
package app.analytics.observers

import android.app.Activity
import app.analytics2.TagProperty
import app.delegate.ActivityRefHolder
import com.android.haki.system.AppContext
import timber.log.Timber
import java.util.Collections

/**
 * Plugin host where all plugins are bound here
 * */
object PluginHost {

    /**
     * Log tag of the lifecycle callbacks
     * */
    val logTag = TagProperty(
        "HakiLifecycleOwner"
    )
    @JvmField
    val activityRef = ActivityRefHolder(25)
    @JvmField
    val modules = Collections.synchronizedList(mutableListOf<AdLifecycleListener>())
    @JvmField
    val observer = CompositeObserver()
    @JvmField
    val mainActivityRef = ActivityRefHolder(25)

    private var _activity by activityRef
    /**
     * The main activity takes precedence; the other stored activity is returned only when no live
     * main activity exists and it is neither finishing nor destroyed.
     */
    val currentActivity: Activity? get() = mainActivity ?: _activity?.takeIf {
        it.isFinishing.not() && it.isDestroyed.not()
    }

    private var _mainActivity by mainActivityRef
    val mainActivity
        get() = _mainActivity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }

    @JvmField
    var started = false

    fun registerModule(module: AdLifecycleListener) {
        Timber.d("Plugin new module: $module")
        modules.add(module)
        // The module is added to the list before it is bound, so it is already in modules when
        // onHandlerBound runs.
        module.onHandlerBound(AppContext.application(), this)
        // Late modules get onAppInitialized here because they missed the start, so every module
        // sees it either way.
        if (started) module.onAppInitialized(AppContext.application())
    }

}
