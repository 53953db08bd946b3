/*
 * Service component that holds only the app component; every build() of AppComponent's service
 * builder creates a new one.
 */
package app.di;

import app.background.ServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceModule implements ServiceInjector, GeneratedComponent {
    public final AppComponent appComponent;

    public ServiceModule(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
