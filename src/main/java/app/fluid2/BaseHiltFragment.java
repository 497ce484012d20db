/*
 * Gives the binding fragment dependency-injection wiring: a component manager created on first
 * use, a wrapped context, and an injection step that runs on attach. Both onAttach overloads build
 * the wrapped context through initializeComponentContext. They then fetch the generated component
 * and cast it and this to FluidFragmentComponent and FluidFragment, behind the injected flag so
 * this happens once per instance. getContext and onGetLayoutInflater hand out the wrapped context,
 * so inflated views and context lookups go through the component. componentManager is created
 * under componentManagerLock with a second null check, so concurrent first callers end up sharing
 * one instance.
 */
package app.fluid2;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<BINDING extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object>
{
	public ContextWrapper componentContext;
	public boolean disableGetContextFix;
	/**
	 * volatile so a thread that skips the lock still sees a fully assigned manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock;
	public boolean injected;

	public BaseHiltFragment()
	{
		componentManagerLock = new Object();
		injected = false;
	}

	@Override
	public final Object generatedComponent()
	{
		if(componentManager == null)
			synchronized(componentManagerLock)
			{
				if(componentManager == null)
					componentManager = new FragmentComponentManager(this);
			}
		return componentManager.generatedComponent();
	}

	public final void initializeComponentContext()
	{
		if(componentContext == null)
		{
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			// Read only in the same one-time block that builds the wrapper, so the flag keeps the
			// value seen at first attach.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// With no base context (fragment detached) and the fix enabled, null is returned rather
		// than a stale wrapper; otherwise the cached wrapper is built on first use and returned.
		if (super.getContext() == null && !disableGetContextFix)
			return null;
		else
		{
			initializeComponentContext();
			return componentContext;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		if(!injected)
		{
			injected = true;
			FluidFragmentComponent component = (FluidFragmentComponent) generatedComponent();
			FluidFragment fragment = (FluidFragment) this;
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater uses the component-aware wrapper, so views inflated by this fragment
		// get that context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// Fails the state check when a wrapper already exists and its activity differs from the
		// new one, which happens when a retained fragment is reattached to a new activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if(!injected)
		{
			injected = true;
			FluidFragmentComponent component = (FluidFragmentComponent) generatedComponent();
			FluidFragment fragment = (FluidFragment) this;
			component.getClass();
		}
	}

}
