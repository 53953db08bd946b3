/*
 * Describes one video: source, title, description, orientation, duration and portrait and
 * landscape poster images as nested ImageData, readable by kotlinx.serialization and passable as a
 * Parcelable.
 */
package com.elvalin.common.domain

import android.os.Parcelable
import app.media.serialization.VideoOrientation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Duration -1 and orientation UNKNOWN stand in when those values are absent. posterImage has no
 * default, so callers must pass it.
 */
@Parcelize
@Serializable
data class VideoData(
        val videoSrc: String?,
        val title: String?,
        val description: String?,
        val orientation: VideoOrientation = VideoOrientation.UNKNOWN,
        val duration: Long = -1,
        val posterImage: ImageData?,
        val posterImageLandscape: ImageData? = null
): Parcelable
