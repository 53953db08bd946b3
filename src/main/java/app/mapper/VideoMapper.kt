package app.mapper

import app.common.Mapper

import app.media.serialization.Orientation2

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.mothership.model.Image
import com.elvalin.mothership.model.Video

class VideoMapper @JvmOverloads constructor(
    /**
     * This mapper keeps its own ImageMapper for poster images, unless the component hands it one.
     */
    val imageMapper: Mapper<Image, ImageData> = ImageMapper()
) : Mapper<Video, VideoData> {

    override fun map(value: Video): VideoData = mapVideo(value)

    fun mapVideo(value: Video): VideoData {
        val src = value.videoSrc
        val title = value.title
        val description = value.description
        val orientation = value.orientation

        val poster = value.posterImage
        // A missing poster stays null rather than becoming an empty image.
        val posterData = if (poster != null) imageMapper.map(poster) else null

        // Matching ignores case: "Vertical" gives VERTICAL, and null or any other text gives
        // UNKNOWN.
        val orientationValue =
            if (orientation != null) when {
                orientation.equals("vertical", true) -> Orientation2.VERTICAL
                orientation.equals("horizontal", true) -> Orientation2.HORIZONTAL
                else -> Orientation2.UNKNOWN
            } else Orientation2.UNKNOWN

        return VideoData(
            videoSrc = src,
            title = title,
            description = description,
            orientation = orientationValue,
            posterImage = posterData
        )
    }
}
