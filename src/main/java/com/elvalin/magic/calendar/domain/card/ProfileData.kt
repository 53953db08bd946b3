/*
 * Parcelable bundle of an optional title, description text and two images, all defaulting to null.
 */
package com.elvalin.magic.calendar.domain.card

import android.os.Parcelable

import com.elvalin.common.domain.ImageData

import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileData(
    val title: String? = null,
    val image: ImageData? = null,
    val logo: ImageData? = null,
    val description: String? = null
) : Parcelable
