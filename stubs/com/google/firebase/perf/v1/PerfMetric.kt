// Stand-in for Firebase Performance's protobuf messages com.google.firebase.perf.v1.PerfMetric,
// GaugeMetric, TraceMetric and NetworkRequestMetric: plain holders with the members the code calls
// (the builder's copyOnWrite and instance as in protobuf-lite builders). PerfMetric is a protobuf-lite
// message (the GeneratedMessageLite stand-in A1_2) with no schema: it is never serialized here.
package com.google.firebase.perf.v1

class GaugeMetric(val sessionId: String = "")

class TraceMetric(val name: String = "", val durationUs: Long = 0)

class NetworkRequestMetric(val url: String = "", val httpResponseCode: Int = 0)

class PerfMetric : com.google.protobuf.A1_2() {
    private var gaugeMetric: GaugeMetric? = null
    private var traceMetric: TraceMetric? = null
    private var networkRequestMetric: NetworkRequestMetric? = null

    fun getGaugeMetric(): GaugeMetric = gaugeMetric ?: GaugeMetric()
    fun getTraceMetric(): TraceMetric = traceMetric ?: TraceMetric()
    fun getNetworkRequestMetric(): NetworkRequestMetric = networkRequestMetric ?: NetworkRequestMetric()
    fun hasGaugeMetric(): Boolean = gaugeMetric != null
    fun hasTraceMetric(): Boolean = traceMetric != null
    fun hasNetworkRequestMetric(): Boolean = networkRequestMetric != null

    fun setGaugeMetric(value: GaugeMetric) { gaugeMetric = value }
    fun setTraceMetric(value: TraceMetric) { traceMetric = value }
    fun setNetworkRequestMetric(value: NetworkRequestMetric) { networkRequestMetric = value }

    override fun dynamicMethod(method: com.google.protobuf.GeneratedMessageLite.MethodToInvoke?, arg0: Any?, arg1: Any?): Any? = null
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun toString(): String = "PerfMetric"

    internal fun copy(): PerfMetric = PerfMetric().also {
        it.gaugeMetric = gaugeMetric; it.traceMetric = traceMetric; it.networkRequestMetric = networkRequestMetric
    }

    class Builder internal constructor() {
        @JvmField
        var instance: PerfMetric = PerfMetric()
        private var shared = true

        /** As in protobuf-lite: the message being built is copied before its first change. */
        fun copyOnWrite() {
            if (shared) {
                instance = instance.copy(); shared = false
            }
        }

        fun build(): PerfMetric {
            shared = true
            return instance
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
