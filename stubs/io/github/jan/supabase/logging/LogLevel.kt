// Stand-in for supabase-kt's log levels (io.github.jan-tennert.supabase): the one the app sets.
package io.github.jan.supabase.logging

/**
 * Only NONE here; supabase-kt also has DEBUG, INFO, WARNING and ERROR.
 */
enum class LogLevel {
    NONE
}
