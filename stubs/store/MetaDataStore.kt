// Stand-in for Crashlytics' MetaDataStore and RolloutAssignmentList under the alias package store:
// where a session's metadata is kept, and the session's rollout assignments.
package store

import app.storage.FileStore

class MetaDataStore(@JvmField val fileStore: FileStore?)

class RolloutAssignments(@JvmField val kind: Int) {
    val assignments: MutableList<Any?> = ArrayList()
}
