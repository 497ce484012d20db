/*
 * Checks for animated images and decodes them through the platform ImageDecoder. isDecodable finds
 * the image type from the source with decoder.parsers. It accepts only animated formats. decode
 * then wraps the same kind of source as an ImageDecoder source and hands it to decoder.decode with
 * the requested size. Both methods cast the source by kind, so kind must match the runtime type of
 * the source passed in.
 */
package image.decode

import android.graphics.ImageDecoder
import android.os.Build
import app.io.FileBuffers
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import image.decode.core.ByteBufferReader
import image.decode.core.DecodeOptions
import image.decode.core.ImageDecoder2
import image.decode.pool.ArrayPool
import image.decode.result.DecodeResult
import image.decode.source.ImageSourceDecoder
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.jvm.internal.j_2

/**
 * Decodes animated WEBP images, and animated AVIF images from API 31, with [ImageDecoder].
 * A [kind] of 0 reads a [ByteBuffer] source; any other value reads an [InputStream] source.
 */
class ImageDecoderAdapter(
    @JvmField val decoder: ImageSourceDecoder,
    @JvmField val kind: Int,
) : ImageDecoder2 {

    /**
     * On API 30 or lower an ANIMATED_AVIF type gives false here; only ANIMATED_WEBP qualifies
     * there.
     */
    private fun isAnimatedFormat(type: ImageType): Boolean =
        type == ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageType.ANIMATED_AVIF)

    @Throws(IOException::class)
    override fun isDecodable(source: Any, options: DecodeOptions): Boolean {
        val type = when (kind) {
            0 -> {
                // A null buffer is treated as UNKNOWN, so isDecodable returns false instead of
                // failing.
                val buffer = source as ByteBuffer?
                if (buffer == null) ImageType.UNKNOWN else j_2.q(decoder.parsers, ByteBufferReader(0, buffer))
            }
            else -> j_2.p(decoder.arrayPool as ArrayPool, source as InputStream, decoder.parsers)
        }
        return isAnimatedFormat(type)
    }

    @Throws(IOException::class)
    override fun decode(source: Any, width: Int, height: Int, options: DecodeOptions): DecodeResult {
        return when (kind) {
            0 -> {
                val imageSource = ImageDecoder.createSource(source as ByteBuffer)
                decoder.decode(imageSource, width, height, options)
            }
            else -> {
                // Stream sources are first read into a direct ByteBuffer, so both branches build
                // the ImageDecoder source from a buffer.
                val byteBuffer = FileBuffers.readToDirectBuffer(source as InputStream)
                val source = ImageDecoder.createSource(byteBuffer)
                decoder.decode(source, width, height, options)
            }
        }
    }
}
