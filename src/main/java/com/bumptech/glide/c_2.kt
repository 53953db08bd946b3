/*
 * Gathers many unrelated callbacks into one class that implements several interfaces, and uses the
 * integer a to choose behaviour in construct and n. n either turns an API response into a
 * masterclass result through the companion's s, or maps a search media record into a MediaInfo by
 * parsing dates, building image and video data and picking product ids. The other methods do not
 * depend on a. They trim long stack traces, point media readers at an asset descriptor, build a
 * four-runnable sequence, resolve identity data, and size card padding from shadow values. The
 * companion holds a mutable shared instance slot and static helpers that save list scroll state
 * and map masterclass responses.
 */
package com.bumptech.glide

import app.dispatch.AnalyticsTracker as R0_2
import Fa.AuthFailure
import Fa.AuthSuccess
import app.media.serialization.Orientation2
import app.recycler.CardDataModelHolder as ClientSettings
import app.identity.AppIdentityProvider
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Base64
import androidx.fragment.app.l0_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.mothership.model.Masterclass
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import settings.B_2
import settings.H_2
import settings.q_2
import j6.G_2
import app.calendar.card.CalendarCardHolder2
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import app.content.MasterclassData
import app.content.MasterclassNetworkError
import app.content.MasterclassResult
import app.content.MasterclassUnavailable
import app.content.RequestError
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.api2.ApiResponse as ValueFormatter
import algolia.AlgoliaLearnMediaData
import app.auth4.AppIdentityData

/**
 * Only construct and n read a. Every other override behaves the same for any value.
 */
class c_2(
    @JvmField val a: Int
) : ObjectConstructor<Any>,
    q_2,
    e6.a_2,
    e2.c_2,
    G_2,
    Ba.e_2,
    ob.b_2,
    p6.g_2,
    p6.m_2,
    Fb.a_2<Any?, Any?>,
    x6.c_2<Any?>,
    xd.a_2 {

    /**
     * The owner and fragment are ignored and a is always 18. In construct this gives a
     * ConcurrentSkipListMap, and in n it gives the media-mapping branch.
     */
    constructor(owner: Fe.a_2, fragment: l0_2) : this(18)

    /**
     * 1 gives a ConcurrentHashMap and 2 gives a TreeSet. Every other value, including 15 and 18,
     * gives a ConcurrentSkipListMap.
     */
    override fun construct(): Any =
        when (a) {
            1 -> ConcurrentHashMap<Any?, Any?>()
            2 -> TreeSet<Any?>()
            else -> ConcurrentSkipListMap<Any?, Any?>()
        }

    override fun a(key: a6.g_2): File? {
        return null
    }

    override fun b(listener: p6.i_2) {
        // The listener is called back at once, while e below ignores its listener.
        listener.l()
    }

    override fun c(key: a6.g_2, writer: E4.m_2) {
    }

    // Keeps the first and the last 512 frames of traces longer than 1024 frames
    override fun d(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            // Traces of 1024 frames or fewer come back as the same array, not a copy.
            return elements
        }
        val newTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, newTrace, 0, 512)
        // With 1500 frames, indices 0–511 fill the first half and indices 988–1499 fill the
        // second, so the middle 476 frames are dropped.
        System.arraycopy(elements, elements.size - 512, newTrace, 512, 512)
        return newTrace
    }

    override fun e(listener: p6.i_2) {
    }

    override fun f(context: Context, moduleId: String, flag: Boolean): Int =
        ob.d_2.d(context, moduleId, flag)

    override fun g(seekMap: B_2) {
    }

    override fun i(context: Context, moduleId: String): Int =
        ob.d_2.a(context, moduleId)

    @Throws(IOException::class)
    override fun j(extractor: MediaExtractor, source: Any?) {
        // The source must be an AssetFileDescriptor, or the cast throws. Passing its start offset
        // and length limits reading to that slice of the file.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Synchronized on this instance. The result always carries four runnable slots.
     */
    @Synchronized
    fun k(
        context: Context,
        delay: Long,
        period: Long,
        timeUnit: TimeUnit,
        runnables: Array<Runnable?>?,
    ): gf.c_2 {
        val sequence = gf.c_2(delay, period, timeUnit, context)
        var safeRunnables = runnables
        val args = arrayOfNulls<Runnable>(4)
        // Anything other than exactly four runnables is replaced wholesale. For example, an array
        // of three leaves all four slots null, and none of the given runnables are kept.
        if (safeRunnables == null || safeRunnables.size != 4) {
            safeRunnables = args
        }
        sequence.l = safeRunnables[0]
        sequence.m = safeRunnables[1]
        sequence.n = safeRunnables[2]
        sequence.o = safeRunnables[3]
        return sequence
    }

    override fun l(task: Task<Any?>): Any? {
        return null
    }

    override fun m() {
    }

    override fun n(value: Any?): Any? =
        when (a) {
            15 -> s(value as ValueFormatter)
            else -> {
                // In this branch the value must be an AlgoliaLearnMediaData, or the cast throws.
                val media = value as AlgoliaLearnMediaData
                val publishedDateString = media.publishedDate
                val createdDateString = media.createdDate
                var publishedDate: LocalDate? = null
                if (publishedDateString != null) {
                    try {
                        var cleanedDate: String = publishedDateString
                        // Strings longer than ten characters are cut to their first ten, which
                        // keeps the leading yyyy-MM-dd part of a full timestamp so ISO_LOCAL_DATE
                        // can parse it.
                        if (publishedDateString.length > 10) {
                            cleanedDate = publishedDateString.substring(0, 10)
                        }
                        publishedDate = LocalDate.parse(cleanedDate, DateTimeFormatter.ISO_LOCAL_DATE)
                    } catch (exception: DateTimeParseException) {
                        bj.c_2.a.l(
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
                        bj.c_2.a.l(
                            "Impossible to parse published date $createdDateString",
                            arrayOf<Any>(),
                            exception,
                        )
                    }
                }
                val video = media.video
                val image = media.image
                // The type is "image" only when there is an image and no video. Every other case,
                // including neither being present, is "video".
                val mediaType = if (video == null && image != null) "image" else "video"
                val title = media.title
                var imageData: ImageData? = null
                if (image != null) {
                    imageData = ImageData(image.imageSrc, image.alt ?: "", title, image.width, image.height)
                }
                val description = media.description ?: ""
                var formattedPublishedDate: Long = 0L
                // A parsed date becomes epoch milliseconds at midnight UTC. A missing or
                // unparsable date stays 0.
                if (publishedDate != null) {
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
                    // The match ignores case, so "Vertical" and "VERTICAL" both map to VERTICAL.
                    // Any other text, null included, gives UNKNOWN.
                    val videoOrientation = if (orientation.equals("vertical", true)) {
                        Orientation2.VERTICAL
                    } else if (orientation.equals("horizontal", true)) {
                        Orientation2.HORIZONTAL
                    } else {
                        Orientation2.UNKNOWN
                    }
                    // Seconds become milliseconds, for example 90 gives 90000.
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
                // When appearances is present it wins, even if it is empty. productSkus is used
                // only when appearances is null, and an empty list is used when both are missing.
                val productIds: List<Any?> = if (appearances != null) {
                    appearances.map { it.productSku }
                } else {
                    media.productSkus ?: emptyList()
                }
                val productSlugs = media.productSlugs ?: emptyList()
                val longDescription = media.longDescription ?: ""
                MediaInfo(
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
        }

    override fun o(value: Any?) {
    }

    override fun p(id: Int, type: Int): H_2 {
        return d3.m_2()
    }

    override fun q(retriever: MediaMetadataRetriever, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    suspend fun r(provider: AppIdentityProvider, value: String): AppIdentityData {
        val resolved = provider.resolve(value)
        // The token is taken only from a success result. A failure instead yields errorToken, and
        // any other result leaves both null.
        val authResult = Fa.AuthResults.of(provider.fetchAuthResult())
        val token = if (authResult is AuthSuccess) authResult.value as String? else null
        var errorToken: String? = null
        if (authResult is AuthFailure) {
            val exception = authResult.exception
            // The localized message is preferred, with the plain message as a fallback. If both
            // are null there is no errorToken.
            val errorMessage = exception.localizedMessage ?: exception.message
            if (errorMessage != null) {
                val bytes = errorMessage.toByteArray(Charsets.UTF_8)
                // The message's UTF-8 bytes are Base64-encoded with the flag value passed here.
                errorToken = Base64.encodeToString(bytes, 3)
            }
        }
        return AppIdentityData(resolved, token, errorToken)
    }

    override fun t(error: e2.b_2): Any? {
        // The error is rethrown unchanged, so this method never returns a value.
        throw error
    }

    fun u(delegate: R0_2, elevation: Float) {
        val drawable = (delegate.b as Drawable) as v.b_2
        val cardView = delegate.c as v.a_2
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is only updated and redrawn when the elevation or either card flag differs
        // from what it already holds. Repeated calls with the same values do nothing here.
        if (elevation != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = elevation
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, all four paddings are zero.
        if (!cardView.useCompatPadding) {
            delegate.k(0, 0, 0, 0)
        } else {
            val shadowDrawable = (delegate.b as Drawable) as v.b_2
            val maxElevation = shadowDrawable.e
            val radius = shadowDrawable.a
            // Values are rounded up, so a computed inset of 3.2 becomes 4. Left and right share
            // the horizontal value, and top and bottom share the vertical value.
            val horizontalPadding =
                Math.ceil(v.c_2.a(maxElevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
            val verticalPadding =
                Math.ceil(v.c_2.b(maxElevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
            delegate.k(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    companion object {
        /**
         * A mutable slot shared by all callers. This class only declares it and never sets or
         * reads it.
         */
        @JvmField
        var b: c_2? = null

        @JvmStatic
        fun h(holder: CalendarCardHolder2) {
            // Nothing is saved when the model or its id is missing, or when the list has no layout
            // manager yet. Both cases are only logged.
            val mediaId = holder.model?.id
            val logger = bj.c_2.a
            logger.b("saveScrollState $mediaId")
            if (mediaId != null) {
                val layoutManager = holder.binding.listView.layoutManager
                if (layoutManager != null) {
                    val preference = CalendarCardHolder2.scrollStateStore.value as ClientSettings
                    val scrollStates = preference.items
                    val savedState = layoutManager.onSaveInstanceState()
                    logger.b("saveScrollState " + mediaId + " " + savedState)
                    // State is stored in the shared store under the media id, so a later save for
                    // the same id replaces the earlier one.
                    scrollStates.put(mediaId, savedState)
                }
            }
        }

        @JvmStatic
        fun s(value: ValueFormatter): MasterclassResult =
            when (value) {
                is SuccessResult -> {
                    val masterclass = value.data as Masterclass
                    val title = masterclass.title
                    // A null or empty title makes the masterclass count as unavailable rather than
                    // as data.
                    if (title != null && title.length != 0) {
                        MasterclassData(
                            masterclass.title,
                            masterclass.masterclassUrl.toString(),
                            masterclass.startDateTime?.let { d_2.G(it) },
                            masterclass.duration,
                        )
                    } else {
                        MasterclassUnavailable
                    }
                }
                is EmptyEvent -> MasterclassUnavailable
                is ErrorResult -> if (value.error.code == 404) MasterclassUnavailable else RequestError(value.error)
                is NetworkErrorResult -> MasterclassNetworkError
            }
    }
}
