/*
 * Lists the product types found in configuration data, with each constant carrying a string value
 * equal to its JSON name, so a type can be matched by either.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface Configuration {
    @JsonClass(generateAdapter = false)
    enum class ProductType(val value: String) {
        @Json(name = "ENGRAVING") ENGRAVING("ENGRAVING"),
        @Json(name = "GIFT_CARD") GIFT_CARD("GIFT_CARD"),

        @Json(name = "SIMPLE_PRODUCT") SIMPLE_PRODUCT("SIMPLE_PRODUCT"),
        @Json(name = "SIMPLE_BUNDLE") SIMPLE_BUNDLE("SIMPLE_BUNDLE"),
        @Json(name = "COMPLEX_BUNDLE") COMPLEX_BUNDLE("COMPLEX_BUNDLE"),

        /**
         * Both the JSON name and the value keep the mixed-case "PxC", while the Kotlin constant is
         * PX_C.
         */
        @Json(name = "PxC") PX_C("PxC"),

        @Json(name = "SAMPLE") SAMPLE("SAMPLE"),

        @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
