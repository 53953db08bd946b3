/*
 * Holds an optional type string and LocalDate, each read from its JSON key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.LocalDate

data class DateFeedSectionAllOf(

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "date")
    val date: LocalDate? = null

) {

}
