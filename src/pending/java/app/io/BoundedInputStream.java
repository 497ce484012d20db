/*
 * Input stream filter that caps how many bytes may be read or skipped, with behaviour chosen by
 * mode. Mode 0 starts unlimited (remaining is Integer.MIN_VALUE); mark sets the limit to the read
 * limit and reset removes it. Other modes count a fixed remaining budget down and return -1 once
 * it reaches zero. Example in mode 0: mark(100) then read(buf, 0, 256) reads at most 100 bytes,
 * and further reads return -1 until reset.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class BoundedInputStream extends FilterInputStream
{
	public final int mode;
	// In mode 0, Integer.MIN_VALUE means no limit is set
	public int remaining;

	public BoundedInputStream(InputStream stream, int remaining, int mode)
	{
		super(stream);
		this.mode = mode;
		this.remaining = remaining;
	}

	/**
	 * Returns -1 when the budget is spent, the remaining count when the request exceeds it, and
	 * the request itself otherwise or when no limit is set.
	 */
	public final long clampToRemaining(long requested)
	{
		if(remaining == 0)
			return -1L;
		if(remaining != Integer.MIN_VALUE && requested > (long) remaining)
			return (long) remaining;
		return requested;
	}

	@Override
	public final int available() throws java.io.IOException
	{
		switch(mode)
		{
			case 0:
				// Without a limit the underlying estimate passes through unchanged; with one it is
				// capped by remaining.
				return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
			case 1:
				return Math.min(super.available(), remaining);
			default:
				return Math.min(super.available(), remaining);
		}
	}

	/**
	 * A -1 result (end of stream) and the no-limit state both leave remaining untouched.
	 */
	public final void consumeRemaining(long bytes)
	{
		if(remaining != Integer.MIN_VALUE && bytes != -1L)
			remaining = (int) ((long) remaining - bytes);
	}

	@Override
	public final void mark(int readlimit)
	{
		synchronized(this)
		{
			switch(mode)
			{
				case 0:
					synchronized(this)
					{
						super.mark(readlimit);
						// A mark starts a fresh budget equal to readlimit.
						this.remaining = readlimit;
					}
					return;
				default:
					super.mark(readlimit);
					return;
			}
		}
	}

	@Override
	public final int read() throws java.io.IOException
	{
		switch(mode)
		{
			case 0:
			{
				int bytes = -1;
				if(clampToRemaining(1L) != -1L)
				{
					bytes = super.read();
					consumeRemaining(1L);
				}
				return bytes;
			}
			case 1:
			{
				int bytes = -1;
				if(remaining > 0)
				{
					bytes = super.read();
					if(bytes >= 0)
						remaining--;
				}
				return bytes;
			}
			default:
			{
				int bytes = -1;
				if(remaining > 0)
				{
					bytes = super.read();
					if(bytes >= 0)
						remaining--;
				}
				return bytes;
			}
		}
	}

	@Override
	public final void reset() throws java.io.IOException
	{
		synchronized(this)
		{
			switch(mode)
			{
				case 0:
					synchronized(this)
					{
						super.reset();
						// Resetting removes the limit entirely rather than restoring the one set
						// at mark.
						this.remaining = Integer.MIN_VALUE;
					}
					return;
				default:
					super.reset();
					return;
			}
		}
	}

	@Override
	public final long skip(long count) throws java.io.IOException
	{
		long bytes;
		switch(mode)
		{
			case 0:
				bytes = 0L;
				long clamped = clampToRemaining(count);
				if(clamped != -1L)
				{
					bytes = super.skip(clamped);
					consumeRemaining(bytes);
				}
				return bytes;
			case 1:
				// The requested count is capped by remaining before skipping, and the skipped
				// amount is then subtracted.
				int skipped = (int) super.skip(Math.min(count, remaining));
				if(skipped >= 0)
					remaining -= skipped;
				return skipped;
			default:
				bytes = super.skip(Math.min(count, remaining));
				if(bytes >= 0L)
				{
					remaining = (int) ((long) remaining - bytes);
					return bytes;
				}
				return bytes;
		}
	}

	/**
	 * Starts in mode 0 with no limit.
	 */
	public BoundedInputStream(ErrorTrackingInputStream stream)
	{
		super((InputStream) stream);
		mode = 0;
		remaining = Integer.MIN_VALUE;
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws java.io.IOException
	{
		int read = -1;
		switch(mode)
		{
			case 0:
				// Example: remaining 10 and length 64 give amt 10; remaining 0 gives -1, so
				// nothing is read and -1 is returned.
				int amt = (int) clampToRemaining(length);
				if(amt != -1)
				{
					read = super.read(buffer, offset, amt);
					consumeRemaining(read);
				}
				break;
			case 1:
				if(remaining > 0)
				{
					read = super.read(buffer, offset, Math.min(length, remaining));
					if(read >= 0L)
						remaining -= read;
				}
				break;
			default:
				if(remaining > 0)
				{
					read = super.read(buffer, offset, Math.min(length, remaining));
					if(read >= 0L)
						remaining -= read;
				}
				break;
		}
		return read;
	}
}
