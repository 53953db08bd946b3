// Stand-in for the obfuscated merged holder com.bumptech.glide.c_2 until src/main/java/com/bumptech/glide/c_2.kt
// compiles (delete this then): kind 19 is the Play services continuation that ends a task chain, ignoring the result.
// n(value) is the learn hit mapper (kind 22: AlgoliaLearnMediaData to MediaInfo), with the real file's body.
package com.bumptech.glide

import app.media.serialization.Orientation2
import algolia.AlgoliaLearnMediaData
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.google.android.gms.tasks.Task
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class c_2(@JvmField val kind: Int) : Fb.a_2<Any?, Any?> {
    override fun l(task: Task<Any?>): Any? = null

    /** The learn hit mapper (kind 22): an Algolia learn record as the app's MediaInfo (the real file's body). */
    fun n(value: Any?): Any? {
        val media = value as AlgoliaLearnMediaData
        val publishedDateString = media.publishedDate
        val createdDateString = media.createdDate
        var publishedDate: LocalDate? = null
        if (publishedDateString != null) {
            try {
                var cleanedDate: String = publishedDateString
                // A date-time string is cut to its first 10 characters, the yyyy-MM-dd
                // part, so only the date is parsed.
                if (publishedDateString.length > 10) {
                    cleanedDate = publishedDateString.substring(0, 10)
                }
                publishedDate = LocalDate.parse(cleanedDate, DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (exception: DateTimeParseException) {
                // An unparsable date is only logged. It stays null, so the epoch value
                // below stays 0.
                bj.c_2.a.d(
                    "Impossible to parse published date $publishedDateString",
                    arrayOf<Any>(),
                    exception,
                )
            }
        }
        var createdDate: LocalDate? = null
        if (createdDateString != null) {
            try {
                var cleanedDate: String = createdDateString
                if (createdDateString.length > 10) {
                    cleanedDate = createdDateString.substring(0, 10)
                }
                createdDate = LocalDate.parse(cleanedDate, DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (exception: DateTimeParseException) {
                bj.c_2.a.d(
                    "Impossible to parse published date $createdDateString",
                    arrayOf<Any>(),
                    exception,
                )
            }
        }
        val video = media.video
        val image = media.image
        // An item with neither a video nor an image is still typed "video".
        val mediaType = if (video == null && image != null) "image" else "video"
        val title = media.title
        var imageData: ImageData? = null
        if (image != null) {
            imageData = ImageData(image.imageSrc, image.alt ?: "", title, image.width, image.height)
        }
        val description = media.description ?: ""
        // A value of 0 means the date was missing or could not be parsed.
        var formattedPublishedDate: Long = 0L
        if (publishedDate != null) {
            // This is midnight UTC of that day. For example, the day after the epoch gives
            // 86,400,000.
            formattedPublishedDate =
                publishedDate.atStartOfDay().atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        }
        var formattedCreatedDate: Long = 0L
        if (createdDate != null) {
            formattedCreatedDate =
                createdDate.atStartOfDay().atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        }
        val mappedList: List<LearnTag> = media.tags?.map { LearnTag(it.name) } ?: emptyList()
        var videoData: VideoData? = null
        if (video != null) {
            val descriptionStr = media.description ?: ""
            val orientation = video.orientation
            // The match ignores case. A null or unrecognised orientation gives UNKNOWN.
            val videoOrientation = if (orientation.equals("vertical", true)) {
                Orientation2.VERTICAL
            } else if (orientation.equals("horizontal", true)) {
                Orientation2.HORIZONTAL
            } else {
                Orientation2.UNKNOWN
            }
            // A duration of 90 becomes 90,000 ms.
            val durationMs = video.durationSeconds * 1000L
            val poster = video.poster
            var posterImage: ImageData? = null
            if (poster != null) {
                posterImage =
                    ImageData(poster.imageSrc, poster.alt ?: "", poster.title, poster.width, poster.height)
            }
            val posterImageHorizontal = video.posterImageHorizontal
            var horizontalImage: ImageData? = null
            if (posterImageHorizontal != null) {
                horizontalImage = ImageData(
                    posterImageHorizontal.imageSrc,
                    posterImageHorizontal.alt ?: "",
                    posterImageHorizontal.title,
                    posterImageHorizontal.width,
                    posterImageHorizontal.height,
                )
            }
            videoData = VideoData(
                video.src,
                media.title,
                descriptionStr,
                videoOrientation,
                durationMs,
                posterImage,
                horizontalImage,
            )
        }
        val appearances = media.appearances
        // When appearances are present, even as an empty list, their SKUs are used and
        // productSkus is ignored.
        val productIds: List<Any?> = if (appearances != null) {
            appearances.map { it.productSku }
        } else {
            media.productSkus ?: emptyList()
        }
        val productSlugs = media.productSlugs ?: emptyList()
        val longDescription = media.longDescription ?: ""
        return MediaInfo(
            media.id,
            title,
            mediaType,
            imageData,
            description,
            mappedList,
            formattedPublishedDate,
            formattedCreatedDate,
            videoData,
            @Suppress("UNCHECKED_CAST") (productIds as List<String>),
            productSlugs,
            longDescription,
        )
    }

    /** Kind 27, the stack-trace trimmer: a trace over 1024 frames keeps its first and last 512 (the real file's body). */
    fun d(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        return elements.copyOfRange(0, 512) + elements.copyOfRange(elements.size - 512, elements.size)
    }

    companion object {
        /**
         * The upcoming masterclass answer as its result (the real file's body): a masterclass with a
         * title as its data, none (or an empty title, or a 404) as unavailable, another error as it is.
         */
        @JvmStatic
        fun s(value: app.api2.ApiResponse): app.content.MasterclassResult =
            when (value) {
                is app.api2.Data<*> -> {
                    val masterclass = value.data as com.elvalin.mothership.model.Masterclass
                    val title = masterclass.title
                    if (title != null && title.length != 0) {
                        app.content.MasterclassData(
                            masterclass.title,
                            masterclass.masterclassUrl.toString(),
                            masterclass.startDateTime?.let { d_2.G(it) },
                            masterclass.duration,
                        )
                    } else {
                        app.content.MasterclassUnavailable
                    }
                }
                is app.api2.EmptyEvent -> app.content.MasterclassUnavailable
                is app.api2.Error -> if (value.error.code == 404) app.content.MasterclassUnavailable else app.content.RequestError(value.error)
                is app.api2.NetworkError -> app.content.MasterclassNetworkError
            }
    }
}
