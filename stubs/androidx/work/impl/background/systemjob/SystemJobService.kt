// Stand-in for WorkManager's SystemJobService, the JobService its JobScheduler jobs run in. Nothing is
// scheduled through JobScheduler here, so a job that arrives is reported done at once.
package androidx.work.impl.background.systemjob

import android.app.job.JobParameters
import android.app.job.JobService

class SystemJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false
}
