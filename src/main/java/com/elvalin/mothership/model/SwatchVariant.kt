/*
 * Lists twelve swatch kinds.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

enum class SwatchVariant(val value: String) {
    @Json(name = "BOTTLE")
    BOTTLE("BOTTLE"),

    @Json(name = "DROPPER")
    DROPPER("DROPPER"),

    @Json(name = "SHADE")
    SHADE("SHADE"),

    @Json(name = "SPRAY_BOTTLE")
    SPRAY_BOTTLE("SPRAY_BOTTLE"),

    @Json(name = "TOTTLE")
    TOTTLE("TOTTLE"),

    @Json(name = "TUB")
    TUB("TUB"),

    @Json(name = "TUBE")
    TUBE("TUBE"),

    @Json(name = "PERFUME")
    PERFUME("PERFUME"),

    @Json(name = "MODEL")
    MODEL("MODEL"),

    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "FILL")
    FILL("FILL"),

    @Json(name = "SIZE")
    SIZE("SIZE")
}
