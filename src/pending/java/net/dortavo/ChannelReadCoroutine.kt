/*
 * Casts the owner's reader to ChannelBodyWriter and runs its body on the writer scope's channel.
 */
package net.dortavo

import content.ChannelBodyWriter
import io.ktor.utils.io.WriterScope

suspend fun channelReadCoroutine(input: WriterScope, state: ChannelReadOwner) {
    (state.reader as ChannelBodyWriter).body.invoke(input.channel)
}
