// Stands in for Crashlytics' StackTraceTrimmingStrategy under the name the code uses: trims an
// over-long stack trace.
package stacktrace

interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
