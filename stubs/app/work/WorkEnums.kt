// Stand in for WorkManager's enums under the names the Java switch tables (app.preferences.
// WorkEnumMappings, app.work.jobs.NetworkTypeMap) use: BackoffPolicy (BackoffMode), NetworkType
// (NetworkRequirement), OutOfQuotaPolicy (ExpeditedQuotaPolicy) and WorkInfo.State (WorkState, which
// androidx.work.WorkInfo.State names too).
package app.work

enum class WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
}

enum class BackoffMode { EXPONENTIAL, LINEAR }

enum class NetworkRequirement { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED }

enum class ExpeditedQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

/** WorkManager's Clock, which app.work.jobs.SystemJobInfoConverter is built with (nothing reads it yet). */
interface DependencyKey
