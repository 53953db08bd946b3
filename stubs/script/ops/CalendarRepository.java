// Stand-in for Google Analytics' internal service base class, under the name script.ops's copied
// tracker extends (script.ops.CalendarRepository): it holds the analytics environment, runs the
// subclass's setInstance once on initialize, and refuses work before that.
package script.ops;

import android.util.Log;

public abstract class CalendarRepository {
    private final Dispatcher environment;
    private boolean initialized;

    protected CalendarRepository(Dispatcher environment) {
        this.environment = environment;
    }

    public abstract void setInstance();

    public final void initialize() {
        setInstance();
        initialized = true;
    }

    protected final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    protected final Dispatcher getEnvironment() {
        return environment;
    }

    protected final void logWarning(String message, Object arg) {
        Log.w("GAv4", message + ": " + arg);
    }
}
