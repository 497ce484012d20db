/*
 * Continuation state for a suspended call to owner.loadPreset: on resumption it keeps the result,
 * sets the top bit of label, and calls loadPreset again with 0 and itself.
 */
package app.fluid2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl
{
	public Object result;
	public FluidViewModel pendingOwner;
	public int label;
	public final FluidViewModel owner;

	public OwnerContinuation(FluidViewModel owner, Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		label |= 0x80000000;
		return owner.loadPreset(0, this);
	}
}
