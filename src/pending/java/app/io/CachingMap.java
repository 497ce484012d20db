/*
 * Caches hashCode for the base map and clears the cache in each overridden mutator before
 * delegating, so the next hashCode call recomputes it.
 */
package app.io;

public final class CachingMap extends t.f_2
{
	// Zero means the hash has to be computed again
	public int cachedHash;

	public CachingMap(int capacity)
	{
		super(capacity);
	}

	@Override
	public final void clear()
	{
		cachedHash = 0;
		super.clear();
	}

	@Override
	public final void g(t.m_2 otherMap)
	{
		cachedHash = 0;
		super.g(otherMap);
	}

	@Override
	public final Object h(int index)
	{
		cachedHash = 0;
		return super.h(index);
	}

	@Override
	public final int hashCode()
	{
		// Zero doubles as the empty marker, so a map whose real hash is 0 is recomputed on every
		// call.
		if(cachedHash == 0)
			cachedHash = super.hashCode();
		return cachedHash;
	}

	@Override
	public final Object i(int index, Object value)
	{
		cachedHash = 0;
		return super.i(index, value);
	}

	@Override
	public final Object put(Object key, Object value)
	{
		cachedHash = 0;
		return super.put(key, value);
	}
}
