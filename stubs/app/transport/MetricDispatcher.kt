// Stands in for Firebase Performance's TransportManager: a metric is recorded under "firebase-perf" instead of being sent.
package app.transport

import com.google.firebase.perf.v1.PerfMetric

open class MetricDispatcher {
    open fun dispatch(builder: PerfMetric.Builder, state: app.metrics.AppState) {
        standin.VendorCalls.record("firebase-perf", "dispatch", state.name)
    }
}
