// Stands in for WorkManager's launchOperation runnable (androidx.work.OperationKt) under its obfuscated
// name U5.a_2: inside a trace section [label], runs [block], then posts SUCCESS to [state] and completes
// [completer]; a failure is posted (the Throwable) and completes the future exceptionally.
@file:Suppress("ClassName")

package U5

import androidx.lifecycle.c0_2

class a_2(
    private val tracer: v4.l_2,
    private val label: String,
    private val block: () -> Any?,
    private val state: c0_2<*>,
    private val completer: p1.i_2,
) : Runnable {
    override fun run() {
        val traced = tracer.isEnabled()
        if (traced) tracer.beginSection(label)
        @Suppress("UNCHECKED_CAST")
        val liveData = state as c0_2<Any?>
        try {
            block()
            liveData.postValue(app.work.D_2.d)
            completer.set(app.work.D_2.d)
        } catch (t: Throwable) {
            liveData.postValue(t)
            completer.setException(t)
        } finally {
            if (traced) tracer.endSection()
        }
    }
}
