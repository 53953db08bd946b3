// Stands in for Crashlytics' StackTraceTrimmingStrategy under the obfuscated name xd.a_2: d trims an
// over-long stack trace.
@file:Suppress("ClassName")

package xd

interface a_2 {
    fun d(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
