/*
 * Decodes GIFs from an input stream by reading the whole stream into memory, wrapping the bytes in
 * a ByteBuffer and passing them to the buffer-based GIF decoder. The handles check decides which
 * streams reach decode, using an option flag and the header parsers.
 */
package app.gif

import android.util.Log

import app.image.DecodeOptions
import app.image.ImageDecoder2

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType

import app.image.resource.DecodeResult

import app.image.pool.ArrayPool

import kotlin.jvm.internal.j_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class StreamGifDecoder(
    val decoders: List<ImageHeaderParser>,
    bufferDecoder: BufferGifDecoder,
    val arrayPool: ArrayPool
) : ImageDecoder2<InputStream> {
    val gifDecoder: ImageDecoder2<ByteBuffer> = bufferDecoder

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: DecodeOptions
    ): DecodeResult? {
        // Reads in 16 KiB chunks into an output buffer that starts at the same size and grows as
        // needed, so the whole stream is held in memory at once.
        return ByteArrayOutputStream(16384)
            .runCatching {
                val buffer = ByteArray(16384)
                while (true) {
                    val r = source.read(buffer)
                    if (r == -1) {
                        break
                    }
                    write(buffer, 0, r)
                }
                flush()
                toByteArray()
            }
            .getOrElse {
                // Only read failures are logged and turned into a null result; any other exception
                // propagates to the caller.
                if (it !is IOException) {
                    throw it
                }
                if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                    Log.w(
                        "StreamGifDecoder",
                        "Error reading data from stream",
                        it
                    )
                }
                null
            }
            ?.let(ByteBuffer::wrap)
            ?.let {
                // A failed read never gets here, so decode returns null for it; otherwise it
                // returns whatever the buffer decoder returns.
                gifDecoder.decode(
                    source = it,
                    width = width,
                    height = height,
                    options = options
                )
            }
    }

    /**
     * Accepts only when GIF decoding isn't disabled in the options and the value returned for the
     * pool, stream and parsers equals ImageType.GIF.
     */
    override fun handles(source: InputStream, options: DecodeOptions): Boolean {
        return !(options[GifOptions.decodeDisabled] as Boolean) &&
                j_2.p(arrayPool, source, decoders) == ImageType.GIF
    }
}
