/*
 * Adds no fields or behavior beyond those inherited from PendingEvent.
 */
package app.prefs.sync;

public final class ConfigBaseContinuation extends PendingEvent {

    public ConfigBaseContinuation() {
    }

}
