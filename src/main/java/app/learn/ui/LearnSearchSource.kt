package app.learn.ui

import algolia.AlgoliaLearnMediaData
import api.ApiError
import com.algolia.client.exception.AlgoliaApiException
import app.remote.RemoteDataSource
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.utils.search.AlgoliaSearch
import kotlinx.serialization.json.Json
import search2.MediaItemEmpty
import search2.MediaItemError
import search2.MediaItemResult
import search2.MediaItemSuccess
import search2.SuggestionsEmpty
import search2.SuggestionsError
import search2.SuggestionsResult
import search2.SuggestionsSuccess
import search2.TagListEmpty
import search2.TagListError
import search2.TagListSuccess
import search2.TagResult
import search2.VideoEmpty
import search2.VideoError
import search2.VideoListSuccess
import search2.VideoResult
import search2.VideoSearchResult
import search2.VideoSuccess

// The learn data source's loads over the slots the component fills for it (app.di.ServiceProvider
// kind 25): config is the search client, primary the learn video index set ("learn"), secondary the
// tutorial index set ("ar-tutorial"), responseMapper maps one hit (AlgoliaLearnMediaData) to MediaInfo.

private const val TAG_ATTRIBUTE = "tags.name"

private val hitJson = Json { ignoreUnknownKeys = true }

private val RemoteDataSource.search get() = config as AlgoliaSearch
private val RemoteDataSource.learnIndex get() = (primary as Set<*>).first() as String
private val RemoteDataSource.tutorialIndex get() = (secondary as Set<*>).first() as String

private fun RemoteDataSource.toMediaInfo(hits: List<String>): ArrayList<MediaInfo> =
    hits.mapTo(ArrayList()) {
        (responseMapper as com.bumptech.glide.c_2).n(hitJson.decodeFromString(AlgoliaLearnMediaData.serializer(), it)) as MediaInfo
    }

private fun videos(list: ArrayList<MediaInfo>): VideoSearchResult = if (list.isEmpty()) VideoEmpty else VideoSuccess(list)

/** The tag names of the learn index, most used first. */
suspend fun RemoteDataSource.loadSection(language: String): SuggestionsResult = try {
    val names = ArrayList(search.getAttributeValues(learnIndex, TAG_ATTRIBUTE))
    if (names.isEmpty()) SuggestionsEmpty else SuggestionsSuccess(names)
} catch (e: Exception) {
    SuggestionsError(ApiError(e))
}

/** The learn videos a query finds; [featuredOnly] is the search's selection flag. */
suspend fun RemoteDataSource.loadFiltered(language: String, query: String, featuredOnly: Boolean?): VideoSearchResult = try {
    videos(toMediaInfo(search.search(learnIndex, query, isSelected = featuredOnly)))
} catch (e: Exception) {
    VideoError(ApiError(e))
}

/** One carousel per tag named in [tags], in that order: the tag and its learn videos. */
suspend fun RemoteDataSource.loadCarousels(language: String, tags: List<Any>): VideoResult = try {
    val list = ArrayList<com.elvalin.magic.learn.domain.VideoCarouselsList>()
    for (tag in tags) {
        val name = if (tag is LearnTag) tag.name else tag.toString()
        list.add(com.elvalin.magic.learn.domain.VideoCarouselsList(LearnTag(name), toMediaInfo(search.searchForAttribute(learnIndex, TAG_ATTRIBUTE, name))))
    }
    VideoListSuccess(list)
} catch (e: Exception) {
    VideoError(ApiError(e))
}

/**
 * The tutorials of the tutorial index, then the learn video whose id is [videoId] when the learn
 * index has one (the landing asks with its language code, a learn link with the video's id).
 */
suspend fun RemoteDataSource.loadVideo(videoId: String): VideoSearchResult = try {
    val video = try {
        listOf(search.getObject(learnIndex, videoId))
    } catch (e: AlgoliaApiException) {
        if (e.httpErrorCode == 404) emptyList() else throw e
    }
    videos(toMediaInfo(search.search(tutorialIndex, null, isSelected = false) + video))
} catch (e: Exception) {
    VideoError(ApiError(e))
}

/** The tags of the learn index, most used first. */
suspend fun RemoteDataSource.loadTutorial(language: String): TagResult = try {
    val tags = search.getAttributeValues(learnIndex, TAG_ATTRIBUTE).mapTo(ArrayList()) { LearnTag(it) }
    if (tags.isEmpty()) TagListEmpty else TagListSuccess(tags)
} catch (e: Exception) {
    TagListError(ApiError(e))
}

/** The first learn video of the tag named [tagName]. */
suspend fun RemoteDataSource.loadVideoPair(language: String, tagName: String?): MediaItemResult = try {
    val found = toMediaInfo(search.searchForAttribute(learnIndex, TAG_ATTRIBUTE, tagName ?: ""))
    if (found.isEmpty()) MediaItemEmpty else MediaItemSuccess(found.first())
} catch (e: Exception) {
    MediaItemError(ApiError(e))
}

/** The learn videos of [tag]. */
suspend fun RemoteDataSource.loadTagVideos(language: String, tag: LearnTag): VideoSearchResult = try {
    videos(toMediaInfo(search.searchForAttribute(learnIndex, TAG_ATTRIBUTE, tag.name)))
} catch (e: Exception) {
    VideoError(ApiError(e))
}
