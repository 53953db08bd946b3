// Stands in for WorkManager's Tracer (androidx.work.Tracer) under the obfuscated name v4.l_2.
@file:Suppress("ClassName")

package v4

interface l_2 {
    fun isEnabled(): Boolean = false
    fun beginSection(label: String) {}
    fun endSection() {}
}
