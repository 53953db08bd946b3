/*
 * Thin t1_2 subclass that passes its default instance to the superclass constructor.
 */
package perf.metric;

import com.google.protobuf.A1_2;
import com.google.protobuf.t1_2;

public final class PerfMetricBuilderWrapper extends t1_2 implements MessageFields {
   public PerfMetricBuilderWrapper(A1_2 defaultInstance) {
      super(defaultInstance);
   }
}
