/*
 * Input stream filter that counts bytes read and, when the stream ends, throws IOException if
 * fewer than expectedLength arrived. Example: expectedLength 10 with 7 bytes read before end of
 * stream fails with a message reporting 10 expected and 7 read.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream
{
	public final long expectedLength;
	public int bytesRead;

	public LengthCheckingInputStream(InputStream stream, long expectedLength)
	{
		super(stream);
		this.expectedLength = expectedLength;
	}

	// A negative result marks the end of the stream; fewer bytes than expected is an error
	public final void checkBytesRead(int readResult) throws java.io.IOException
	{
		if(readResult >= 0)
			bytesRead += readResult;
		else if(expectedLength - (long) bytesRead > 0L)
			throw new java.io.IOException(ab.a_2.n("Failed to read all expected data, expected: ", expectedLength, ", but read: ").append(bytesRead).toString());
	}

	@Override
	public final synchronized int available() throws java.io.IOException
	{
		// Reports the larger of the bytes still expected and what the wrapped stream says is
		// available.
		return (int) Math.max(expectedLength - (long) bytesRead, super.in.available());
	}

	@Override
	public final synchronized int read() throws java.io.IOException
	{
		int returnValue = super.read();
		// A byte read counts as 1, and end of stream becomes -1 so the length check runs.
		checkBytesRead(returnValue >= 0 ? 1 : -1);
		return returnValue;
	}

	@Override
	public final int read(byte[] buffer) throws java.io.IOException
	{
		// Routes through the three-argument read so counting and the end check happen in one
		// place.
		return read(buffer, 0, buffer.length);
	}

	@Override
	public final synchronized int read(byte[] buffer, int offset, int maxLen) throws java.io.IOException
	{
		int returnValue = super.read(buffer, offset, maxLen);
		checkBytesRead(returnValue);
		return returnValue;
	}
}
