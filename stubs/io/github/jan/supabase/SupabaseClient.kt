// Stand-in for the supabase-kt client (io.github.jan-tennert.supabase): it keeps the project URL,
// key and installed plugins and makes no request.
package io.github.jan.supabase

import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.postgrest.Postgrest

class SupabaseClient(val supabaseUrl: String, val supabaseKey: String, val plugins: Map<String, Any>)

class SupabaseClientBuilder(val supabaseUrl: String, val supabaseKey: String) {
    var defaultLogLevel: LogLevel? = null
    private val plugins = LinkedHashMap<String, Any>()

    fun install(plugin: Postgrest.Companion) {
        plugins[plugin.key] = plugin
    }

    /** The client keeps only the part of the URL after the scheme separator. */
    fun build(): SupabaseClient = SupabaseClient(supabaseUrl.split("//").last(), supabaseKey, plugins)
}
