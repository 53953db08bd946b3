/*
 * Holds a listener, a dedicated lock object, a rate starting at 60.0 and a timestamp that starts
 * at zero.
 */
package script.ops;

import support.EventSink;

public final class RateLimiter {
    public final EventSink listener;
    public final Object lock;
    public double rate;
    public long timestamp;

    public RateLimiter(EventSink eventSink) {
        this.listener = eventSink;
        Object obj = new Object();
        this.lock = obj;
        this.rate = 60.0d;
    }
}
