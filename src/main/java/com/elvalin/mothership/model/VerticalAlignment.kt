package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: TOP,CENTER,BOTTOM
 */

@JsonClass(generateAdapter = false)
enum class VerticalAlignment(val value: kotlin.String) {

    /**
     * The Json name and value are the same text, so Moshi and encode produce the same string.
     */
    @Json(name = "TOP") TOP("TOP"),

    @Json(name = "CENTER") CENTER("CENTER"),

    @Json(name = "BOTTOM") BOTTOM("BOTTOM");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is VerticalAlignment) "$data" else null

        /**
         * Returns a valid [VerticalAlignment] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): VerticalAlignment? = data?.let {
            // Matches the constant itself or its text ignoring case: "center" gives CENTER, and
            // unknown text gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
