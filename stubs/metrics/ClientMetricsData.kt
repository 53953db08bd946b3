// Stand-in for Firebase transport's ClientMetrics (metrics.ClientMetricsData): dropped-event counts per
// log source, with the time window and namespace of the report.
package metrics

class ClientMetricsData(
    val window: Any?,
    val sourceMetrics: List<SourceMetrics>,
    val globalMetrics: Any?,
    val namespace: String,
) {
    class SourceMetrics(val logSource: String, val droppedByReason: Map<Int, Long>)

    companion object {
        @JvmField val initMarker = ClientMetricsData(null, emptyList(), null, "")
    }
}
