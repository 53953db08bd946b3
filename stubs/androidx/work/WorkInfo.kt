// Stand-in for androidx.work.WorkInfo: the states a piece of work goes through.
package androidx.work

class WorkInfo private constructor() {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
