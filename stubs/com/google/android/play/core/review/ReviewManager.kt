// Stand-in for Play in-app review (ReviewManager, ReviewInfo, ReviewManagerFactory): no review sheet
// is shown; each request and launch is recorded under "play" and completes at once.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.VendorCalls

class ReviewInfo internal constructor(val packageName: String)

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void>
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = RecordingReviewManager(context.packageName)
}

internal class RecordingReviewManager(private val packageName: String) : ReviewManager {
    override fun requestReviewFlow(): Task<ReviewInfo> {
        VendorCalls.record("play", "requestReviewFlow", packageName)
        return Tasks.forResult(ReviewInfo(packageName))
    }

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        VendorCalls.record("play", "launchReviewFlow", activity.javaClass.name)
        return Tasks.forResult<Void?>(null) as Task<Void>
    }
}
