package app.retained;

import app.inject.Provider;

/**
 * The retained (view-model) scope's lifecycle for the retained component: each call hands out the
 * scope object that lives as long as the activity's retained scope.
 */
public final class RetainedStateProvider implements Provider<Object> {
    @Override
    public Object get() {
        return new Object();
    }
}
