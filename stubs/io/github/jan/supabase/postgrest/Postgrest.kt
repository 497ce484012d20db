// Stand-in for supabase-kt's Postgrest plugin (io.github.jan-tennert.supabase:postgrest-kt): only its key.
package io.github.jan.supabase.postgrest

class Postgrest {
    companion object {
        val key = "rest"
    }
}
