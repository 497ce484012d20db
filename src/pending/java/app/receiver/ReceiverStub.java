/*
 * Binder base for a receiver service interface. asInterface returns the local implementation when
 * the binder belongs to this process, and otherwise wraps the binder in a new ReceiverProxy.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverStub extends Binder implements ReceiverInterface
{
	public static ReceiverInterface asInterface(IBinder binder)
	{
		IInterface iface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
		if(iface != null && iface instanceof ReceiverInterface)
			return (ReceiverInterface) iface;
		else
		{
			ReceiverProxy proxy = new ReceiverProxy();
			proxy.binder = binder;
			return proxy;
		}
	}
}
