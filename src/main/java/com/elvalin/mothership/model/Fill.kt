/*
 * Product fill quantity: an optional decimal amount plus an optional unit.
 */
package com.elvalin.mothership.model

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fill(
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "unit") val unit: Unit? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class Unit(val value: String) {
        @Json(name = "g") G("g"),
        @Json(name = "ml") ML("ml"),
        @Json(name = "oz") OZ("oz"),
        @Json(name = "floz") FLOZ("floz"),
        @Json(name = "unit") UNIT("unit"),
    }
}
