/*
 * Supplies configuration values on demand, chosen by kind; each call reads the string resource
 * again.
 */
package app.remote

import com.android.haki.system.AppContext
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * Small suppliers by kind. 2 and 3 give the Supabase key and URL (di.Modules reads them once)
 * from the string resources supabase_key and supabase_url. The other kinds are callbacks with
 * nothing to supply.
 */
class ConfigProvider(private val kind: Int) : () -> Any {
    /**
     * Any kind other than 2 or 3 returns Unit rather than a string; kind 1, for example, gives
     * Unit.
     */
    override fun invoke(): Any = when (kind) {
        2 -> AppContext.application().getString(R.string.supabase_key)
        3 -> AppContext.application().getString(R.string.supabase_url)
        else -> Unit
    }
}
