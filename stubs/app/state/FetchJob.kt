// Stand-in for Glide's SourceGenerator (the step that fetches a model's data) under the name
// app.process.DualSlotHolder uses: its active request, its callback (DecodeJob's FetcherReadyCallback),
// its key, the disk-cache strategy and the data kept for the source step. Only what is read.
package app.state

import app.request.SourceFetcher

interface FetchJob {
    val activeRequest: app.request.DataRequest?
    val callback: Callback
    val requestKey: Any?
    val settings: Settings
    var pendingData: Any?

    interface Callback {
        fun onFetchFailed(key: Any?, exception: Exception, fetcher: SourceFetcher, dataSource: Any?)
        fun onFetchReady(key: Any?, data: Any?, fetcher: SourceFetcher, dataSource: Any?, attemptedKey: Any?)
        fun reschedule(step: NextStep)
    }

    interface Settings {
        val policy: CachePolicy
    }

    // Glide's DiskCacheStrategy: whether data from this source may be cached.
    interface CachePolicy {
        fun allows(dataSource: Any?): Boolean
    }
}
