/*
 * Read-only view over a PerfMetric held in the inherited field b. Each getter and has-method casts
 * b to PerfMetric and delegates to the call of the same name. The constructor only forwards its
 * default instance to t1_2, so b must hold a PerfMetric or every call throws ClassCastException.
 */
package perf.metric;

import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.protobuf.A1_2;
import com.google.protobuf.t1_2;

public final class PerfMetricWrapper extends t1_2 implements PerfMetricFields {
   public PerfMetricWrapper(A1_2 defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public GaugeMetric getGaugeMetric() {
      return ((PerfMetric)b).getGaugeMetric();
   }

   @Override
   public NetworkRequestMetric getNetworkRequestMetric() {
      return ((PerfMetric)b).getNetworkRequestMetric();
   }

   @Override
   public TraceMetric getTraceMetric() {
      return ((PerfMetric)b).getTraceMetric();
   }

   @Override
   public boolean hasGaugeMetric() {
      return ((PerfMetric)b).hasGaugeMetric();
   }

   @Override
   public boolean hasNetworkRequestMetric() {
      return ((PerfMetric)b).hasNetworkRequestMetric();
   }

   @Override
   public boolean hasTraceMetric() {
      return ((PerfMetric)b).hasTraceMetric();
   }
}
