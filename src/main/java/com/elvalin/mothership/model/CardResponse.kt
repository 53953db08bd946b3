/*
 * Wrapper whose cards list defaults to null when the key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardResponse(
    @param:Json(name = "cards")
    val cards: List<Card>? = null,
)
