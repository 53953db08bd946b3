// Stand-in for Firebase transport's ClientMetrics.Builder (builders.MetricsBuilder).
package builders

import metrics.ClientMetricsData

class MetricsBuilder(val kind: Int) {
    var window: Any? = null
    var sourceMetrics: MutableList<ClientMetricsData.SourceMetrics> = ArrayList()
    var globalMetrics: Any? = null
    var namespace: String = ""

    fun build(): ClientMetricsData = ClientMetricsData(window, sourceMetrics, globalMetrics, namespace)
}
