package com.elvalin.magic.shop.presentation.view.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName as b_2

/**
 * All fields default to null, so payloads missing any key still decode.
 */
@Keep
@Serializable
@Parcelize
data class AccountDetails(
    @b_2("email") val email: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
) : Parcelable
