/*
 * Callback contract receiving an event type string and a message string.
 */
package app.flow;

public interface ResultListener {

    void onEvent(String eventType, String message);
}
