/*
 * Parcelable row model with optional Int title, info and img, a plain title string defaulting to
 * empty, and an optional AccountDestination.
 */
package com.elvalin.magic.data.me

import android.os.Parcelable

import com.elvalin.magic.view.me.AccountDestination

import kotlinx.parcelize.Parcelize

@Parcelize
data class ZalnoRoResultDataModel(
    val title: Int? = null,
    val info: Int? = null,
    val img: Int? = null,
    val viewOnlyTitle: String = "",
    val destination: AccountDestination? = null
) : Parcelable
