/*
 * Mutable state value holding three long counters, all starting at zero.
 */
package perf.counter;

import app.state.entry.StateValue;

public final class LongTriple implements StateValue {
   public long complete;
   public long expected;
   public long incomplete;
}
