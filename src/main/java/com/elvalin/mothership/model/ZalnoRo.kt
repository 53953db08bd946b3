/*
 * Four completion flags for skin, complexion, makeup and fragrance, read from same-named JSON keys
 * and false unless given.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ZalnoRo(
    @Json(name = "skinCompleted") val skinCompleted: Boolean = false,
    @Json(name = "complexionCompleted") val complexionCompleted: Boolean = false,
    @Json(name = "makeupCompleted") val makeupCompleted: Boolean = false,
    @Json(name = "fragranceCompleted") val fragranceCompleted: Boolean = false
)
