/*
 * Parcelable audio reference holding an optional url and an optional length in milliseconds.
 */
package com.elvalin.magic.calendar.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioData(
    val url: String?,
    val durationMilliseconds: Long?
) : Parcelable
