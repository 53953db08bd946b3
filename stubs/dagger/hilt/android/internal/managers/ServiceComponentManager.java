// Stand-in for Hilt's ServiceComponentManager: builds a service's component from the application's
// component through the ServiceComponentBuilderEntryPoint that component implements.
package dagger.hilt.android.internal.managers;

import android.app.Application;
import android.app.Service;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentManager implements GeneratedComponentManager<Object> {
    /** What the application's component offers to build service components. */
    public interface ServiceComponentBuilderEntryPoint {
        ServiceComponentBuilder serviceComponentBuilder();
    }

    public interface ServiceComponentBuilder {
        ServiceComponentBuilder service(Service service);

        Object build();
    }

    private final Service service;
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            Application application = service.getApplication();
            if (!(application instanceof GeneratedComponentManager)) {
                // A missing application still gives this IllegalStateException here, with null in
                // the message, whereas Hilt reads the application's class unguarded and fails with
                // a NullPointerException.
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: "
                        + (application == null ? null : application.getClass()));
            }
            component = EntryPoints.get(application, ServiceComponentBuilderEntryPoint.class)
                    .serviceComponentBuilder().service(service).build();
        }
        return component;
    }
}
