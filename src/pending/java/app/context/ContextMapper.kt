package app.context

import android.content.Context
import app.handler.ContextHandler

class ContextMapper(
    private val context: Context,
    private val variant: Int
) : Function1<Context, Any> {
    // Builds the object for the selected variant from the captured context
    override fun invoke(p1: Context): Any {
        // The p1 argument is ignored; any variant other than 0 or 1 builds ContextHandler with 1.
        return when (variant) {
            0 -> ContextEntry(context, 0)
            1 -> ContextHandler(context, 0)
            else -> ContextHandler(context, 1)
        }
    }
}
