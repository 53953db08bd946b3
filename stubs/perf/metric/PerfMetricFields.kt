// Stand-in for Firebase Performance's PerfMetricOrBuilder (the message's read interface) under the
// name perf.metric.PerfMetricWrapper implements.
package perf.metric

import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric

interface PerfMetricFields {
    fun getGaugeMetric(): GaugeMetric
    fun getNetworkRequestMetric(): NetworkRequestMetric
    fun getTraceMetric(): TraceMetric
    fun hasGaugeMetric(): Boolean
    fun hasNetworkRequestMetric(): Boolean
    fun hasTraceMetric(): Boolean
}
