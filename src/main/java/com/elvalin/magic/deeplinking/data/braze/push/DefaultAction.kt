/*
 * Holds a push's default action, with an optional payload plus its name and type, all nullable and
 * null when absent.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DefaultAction(
    @Json(name = "payload")
    val payload: Payload? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "type")
    val type: String? = null
)
