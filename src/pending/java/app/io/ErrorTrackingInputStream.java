/*
 * Input stream wrapper that passes every call to delegate. read and skip record any IOException in
 * lastError before rethrowing it, so the failure stays visible on the wrapper afterwards.
 * available, close, mark and reset forward without recording.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream
{
	public final static ArrayDeque pool;
	public IOException lastError;
	/**
	 * Null after the no-arg constructor; it must be assigned before any stream method is used.
	 */
	public InputStream delegate;

	public ErrorTrackingInputStream()
	{
	}

	@Override
	public final int available() throws IOException
	{
		return delegate.available();
	}

	@Override
	public final void close() throws IOException
	{
		delegate.close();
	}

	@Override
	public final void mark(int readLimit)
	{
		delegate.mark(readLimit);
	}

	@Override
	public final boolean markSupported()
	{
		return delegate.markSupported();
	}

	@Override
	public final int read() throws IOException
	{
		int returnValue;
		try
		{
			returnValue = delegate.read();
		}
		catch(IOException e)
		{
			lastError = e;
			throw e;
		}
		return returnValue;
	}

	@Override
	public final synchronized void reset() throws IOException
	{
		delegate.reset();
	}

	@Override
	public final long skip(long count) throws IOException
	{
		long returnValue;
		try
		{
			returnValue = delegate.skip(count);
		}
		catch(IOException e)
		{
			lastError = e;
			throw e;
		}
		return returnValue;
	}

	@Override
	public final int read(byte[] buffer) throws IOException
	{
		int returnValue;
		try
		{
			returnValue = delegate.read(buffer);
		}
		catch(IOException e)
		{
			lastError = e;
			throw e;
		}
		return returnValue;
	}

	@Override
	public final int read(byte[] buffer, int offset, int maxLen) throws IOException
	{
		try
		{
			int result = delegate.read(buffer, offset, maxLen);
			return result;
		}
		catch(IOException e)
		{
			lastError = e;
			throw e;
		}
	}

	/**
	 * Reading CharCache.chars loads that class; the shared pool then starts as an empty deque.
	 */
	static
	{
		char[] chars = CharCache.chars;
		pool = new ArrayDeque(0);
	}
}
