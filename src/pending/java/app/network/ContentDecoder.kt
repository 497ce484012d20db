package app.network

import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

/**
 * Content converter for the [qi.d_2] format. Caches the delimiter bytes encoded for each charset.
 */
class ContentDecoder(private val format: qi.d_2) : id.k_2 {
    /**
     * One entry per charset seen, never evicted; safe for requests on several threads.
     */
    private val charsetCache = ConcurrentHashMap<Charset, loginFailed>()

    override suspend fun b(
        charset: Charset,
        typeInfo: od.a_2,
        content: io.ktor.utils.io.q_2
    ): Any? {
        // Only this charset and type are handled; anything else returns null.
        if (charset == th.a_2.a && typeInfo.a == sh.j_2::class) {
            try {
                return y0.a_2.W(
                    ci.d_2.c,
                    ShowNotificationAction(typeInfo, content, null, format)
                )
            } catch (cause: Throwable) {
                // Any failure is rethrown with an "Illegal input" message, keeping the original
                // cause.
                throw hd.g_2("Illegal input: ${cause.message}", cause)
            }
        }

        return null
    }

    /**
     * Writes the values of the flow to [channel], between the charset's prefix and suffix bytes.
     */
    suspend fun <T> zh.g_2<T>.decodeBody(
        serializer: mi.b_2<T>,
        charset: Charset,
        channel: io.ktor.utils.io.s_2
    ) {
        // If collect throws, the prefix has been written but the suffix is not.
        val charsetEntry: loginFailed = charsetCache.getOrPut(charset) { loginFailed(charset) }

        com.facebook.appevents.i_2.D(channel, charsetEntry.prefix)
        collect(DecodeCollector(channel, charsetEntry, this@ContentDecoder, serializer, charset))
        com.facebook.appevents.i_2.D(channel, charsetEntry.suffix)
    }
}
