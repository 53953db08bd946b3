// Stand-in for WorkManager's androidx.work.impl.model.WorkSpec: the stored description of one piece
// of work (its id and worker class; the parts the code reads).
package androidx.work.impl.model

data class WorkSpec(@JvmField val id: String, @JvmField val workerClassName: String) : app.preferences.PreferenceKey {
    override fun toString(): String = "{WorkSpec: $id}"
}
