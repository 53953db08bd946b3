/*
 * Describes one image by source, alt text, title and nullable width and height, with all fields
 * optional. It carries annotations for Moshi adapter generation, kotlinx.serialization and Android
 * Parcelable.
 */
package com.elvalin.common.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so kotlinx JSON uses the same keys as the Moshi
 * adapter.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class ImageData(
        @SerialName("imageSource")
        val imageSource: String?,
        @SerialName("alt")
        val alt: String?,
        @SerialName("title")
        val title: String?,
        @SerialName("width")
        val width: Int?,
        @SerialName("height")
        val height: Int?
) : Parcelable
