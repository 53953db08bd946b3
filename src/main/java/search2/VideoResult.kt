package search2

import api.ApiError
import com.elvalin.magic.learn.domain.MediaInfo

/** Outcome of loading the learn videos of several tags at once (the landing carousels). */
sealed interface VideoResult

/** Outcome of one learn video search (a query, a tag, a filter). */
sealed interface VideoSearchResult

/** The videos found, best first. */
data class VideoSuccess(val videos: List<MediaInfo>) : VideoSearchResult {
    /** The videos, under the name the tag listing reads them by. */
    val data: ArrayList<Any> get() = ArrayList(videos)
}

/** The search found no video. */
object VideoEmpty : VideoSearchResult

/** The learn index refused the search with [error]: the same failure as a carousel load's. */
typealias VideoRequestError = VideoError

/** Nothing was asked (no network). */
object Idle : VideoSearchResult
