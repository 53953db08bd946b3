// Stand-in for WorkManager's ForegroundProcessor (androidx.work.impl.foreground) under the
// obfuscated package w4: what moves a running worker to the foreground.
package w4

interface ForegroundProcessor {
    fun startForeground(workSpecId: String, foregroundInfo: Any?)
}
