// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package androidx.fragment.app;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

class FragmentViewLifecycleOwner implements SavedStateRegistryOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final Fragment fragment;
    private LifecycleRegistry registry;
    private SavedStateRegistryController controller;

    FragmentViewLifecycleOwner(Fragment fragment) { this.fragment = fragment; }

    void initialize() {
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            controller = SavedStateRegistryController.create(this);
        }
    }

    void handleLifecycleEvent(Lifecycle.Event event) {
        initialize();
        registry.handleLifecycleEvent(event);
    }

    @Override public Lifecycle getLifecycle() { initialize(); return registry; }
    @Override public SavedStateRegistry getSavedStateRegistry() { initialize(); return controller.getSavedStateRegistry(); }
    @Override public ViewModelStore getViewModelStore() { return fragment.getViewModelStore(); }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return fragment.getDefaultViewModelProviderFactory(); }
    @Override public CreationExtras getDefaultViewModelCreationExtras() { return fragment.getDefaultViewModelCreationExtras(); }
}
