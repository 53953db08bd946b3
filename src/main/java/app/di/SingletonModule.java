/*
 * Retained component that activityComponent creates afresh on each call. It holds the app
 * component and one provider, a new RetainedStateProvider passed through CachingProvider.of. The
 * self field refers to this same instance.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.CachingProvider;
import app.inject.Provider;
import app.retained.RetainedStateProvider;
import app.scopes.RetainedComponent;
import app.scopes.RetainedEntryPoint;

public final class SingletonModule implements RetainedComponent, RetainedEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    public final SingletonModule self = this;
    public final Provider provider;

    public SingletonModule(AppComponent appComponent) {
        this.appComponent = appComponent;
        Provider uninitialized = CachingProvider.of(new RetainedStateProvider());
        this.provider = uninitialized;
    }
}
