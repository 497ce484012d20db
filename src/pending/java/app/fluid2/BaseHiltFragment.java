package app.fluid2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import app.ui2.BaseBindingFragment;

import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;

public abstract class BaseHiltFragment<BINDING extends r2.a_2> extends BaseBindingFragment<BINDING> implements nb.b_2
{
	public lb.j_2 componentContext;
	public boolean disableGetContextFix;
	public volatile lb.g_2 componentManager;
	public final Object componentManagerLock;
	public boolean injected;

	public BaseHiltFragment()
	{
		componentManagerLock = new Object();
		injected = false;
	}

	@Override
	public final Object a()
	{
		// Double-checked locking: the volatile field makes a manager built under the lock visible
		// to other threads.
		if(componentManager == null)
			synchronized(componentManagerLock)
			{
				if(componentManager == null)
					componentManager = new lb.g_2(this);
			}
		return componentManager.a();
	}

	public final void initializeComponentContext()
	{
		if(componentContext == null)
		{
			Context context = super.getContext();
			componentContext = new lb.j_2(context, this);
			// Computed once, when the wrapper is first created.
			disableGetContextFix = com.facebook.appevents.i_2.p(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Before attach, super.getContext() is null. Null is returned unless disableGetContextFix
		// is set, which then builds the wrapper anyway.
		if (super.getContext() == null && !disableGetContextFix)
			return null;
		else
		{
			initializeComponentContext();
			return componentContext;
		}
	}

	@Override
	public final o1_2 getDefaultViewModelProviderFactory() {
		return h3.f_2.E(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// Both onAttach overloads share this flag, so injection runs once.
		if(!injected)
		{
			injected = true;
			FluidFragmentComponent component = (FluidFragmentComponent) a();
			FluidFragment fragment = (FluidFragment) this;
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater see the component wrapper as their context.
		return inflater.cloneInContext(new lb.j_2(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		lb.j_2 wrapper = componentContext;
		// Attaching again to a different activity fails this check. A retained fragment keeps its
		// old wrapper.
		b8.f_2.k(wrapper == null || lb.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if(!injected)
		{
			injected = true;
			FluidFragmentComponent component = (FluidFragmentComponent) a();
			FluidFragment fragment = (FluidFragment) this;
			component.getClass();
		}
	}

}
