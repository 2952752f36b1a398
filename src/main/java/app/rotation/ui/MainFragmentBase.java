/*
 * Hilt injection base for MainFragment. Attaching creates the fragment-bound context wrapper and,
 * once per instance, casts the lazily created component to MainFragmentInjector and injects this
 * fragment. Context lookups, layout inflation and the default view-model factory all route through
 * that wrapper and component.
 */
package app.rotation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belbefen.rotationcontrol.view.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * One-time guard: the Context overload of onAttach calls the Activity overload when a host
     * activity exists, so without it both would inject.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile for the lock-free first check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * False until the wrapper is first built; it decides whether getContext may still return the
     * wrapper after the parent context is gone.
     */
    public boolean parentContextAvailable;

    public MainFragmentBase(
    ) {
    }

    public MainFragmentBase(
            int contentLayoutId
    ) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: attaching to activity A builds the wrapper; a later attach to activity B fails
        // here because the wrapper still points to A.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast to MainFragment requires every subclass to be MainFragment, or attach throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so inflated views can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked, so only one manager is created even if two threads race; the lock is
        // skipped once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.parentContextAvailable) {
            // With no parent context and the fix flag off, null is returned rather than a wrapper.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
