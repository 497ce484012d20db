/*
 * Static helpers that move file and stream contents into NIO buffers. mapFile maps a whole file
 * read-only into memory and rejects files that are empty or larger than Integer.MAX_VALUE bytes.
 * readToDirectBuffer drains a stream into a direct buffer positioned at 0, reusing one 16 KiB
 * chunk shared through bufferPool. writeToFile writes a buffer's contents from position 0 and
 * forces the data to disk.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers
{
	// Reusable read chunk shared between calls
	public static final AtomicReference bufferPool = new AtomicReference();

	public static java.nio.MappedByteBuffer mapFile(java.io.File file) throws java.io.IOException
	{
		java.nio.MappedByteBuffer buffer = null;
		java.nio.channels.FileChannel channel = null;
		java.io.RandomAccessFile accessFile = null;
		try
		{
			long len = file.length();
			// A mapping is limited to Integer.MAX_VALUE bytes, so longer files are refused before
			// opening.
			if(len > 2147483647L)
				throw new java.io.IOException("File too large to map into memory");
			if(len == 0L)
				throw new java.io.IOException("File unsuitable for memory mapping");
			accessFile = new java.io.RandomAccessFile(file, "r");
			channel = accessFile.getChannel();
			buffer = channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0L, len).load();
		}
		finally
		{
			// Closing the channel and file does not undo the mapping, so the returned buffer
			// remains readable.
			if(channel != null)
				try { channel.close(); } catch(java.io.IOException e) {}
			if(accessFile != null)
				try { accessFile.close(); } catch(java.io.IOException e) {}
		}
		return buffer;
	}

	public static java.nio.ByteBuffer readToDirectBuffer(InputStream stream) throws java.io.IOException
	{
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream(16384);
		// getAndSet(null) hands the shared chunk to one caller at a time; a concurrent caller
		// finds null and allocates its own.
		byte[] chunk = (byte[]) bufferPool.getAndSet(null);
		if(chunk == null)
			chunk = new byte[16384];
		int readBytes;
		while((readBytes = stream.read(chunk)) >= 0)
			byteStream.write(chunk, 0, readBytes);
		bufferPool.set(chunk);
		byte[] readArray = byteStream.toByteArray();
		// put leaves the position at the end, so rewind resets it to 0 while the limit stays at
		// the data length.
		return rewind(java.nio.ByteBuffer.allocateDirect(readArray.length).put(readArray));
	}

	public static java.nio.ByteBuffer rewind(java.nio.ByteBuffer buffer)
	{
		// Calling position through Buffer keeps the call valid on runtimes where ByteBuffer
		// declares its own position override.
		return (java.nio.ByteBuffer) ((Buffer) buffer).position(0);
	}

	public static void writeToFile(java.nio.ByteBuffer buffer, java.io.File file) throws java.io.IOException
	{
		((Buffer) buffer).position(0);
		java.nio.channels.FileChannel channel = null;
		java.io.RandomAccessFile accessFile = null;
		try
		{
			accessFile = new java.io.RandomAccessFile(file, "rw");
			channel = accessFile.getChannel();
			channel.write(buffer);
			// force(false) flushes file content but not necessarily metadata.
			channel.force(false);
			channel.close();
			accessFile.close();
		}
		finally
		{
			if(channel != null)
				try { channel.close(); } catch(java.io.IOException e) {}
			if(accessFile != null)
				try { accessFile.close(); } catch(java.io.IOException e) {}
		}
	}
}
