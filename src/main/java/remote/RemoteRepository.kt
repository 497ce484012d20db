package remote

import io.github.jan.supabase.SupabaseClient

/** The app's access to its Supabase project; nothing reads through it yet. */
class RemoteRepository(private val supabaseClient: SupabaseClient)
