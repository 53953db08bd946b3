/*
 * Declares the common shape of page widgets: every implementation exposes a type tag, serialized
 * under the JSON key "type" and taken from a fixed enum of widget kinds. Each enum constant
 * carries its wire name twice, once in @Json for Moshi and once in value for code that needs the
 * string.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the interface is sealed, implementations must sit in this module and package, which lets
 * a when over Widget be exhaustive. Moshi cannot construct an interface by itself, so reading a
 * Widget needs an adapter registered for it.
 */
sealed interface Widget {
    @Json(name = "type")
    val type: Type

    @JsonClass(generateAdapter = false)
    enum class Type (val value: String ) {
        @Json(name = "APPOINTEDD") APPOINTEDD("APPOINTEDD"),
        @Json(name = "ACCOUNT_LOYALTY_CARD") ACCOUNT_LOYALTY_CARD("ACCOUNT_LOYALTY_CARD"),
        @Json(name = "BEAUTY_CHEST") BEAUTY_CHEST("BEAUTY_CHEST"),
        @Json(name = "BLOG_CONTENT_BLOCK") BLOG_CONTENT_BLOCK("BLOG_CONTENT_BLOCK"),
        @Json(name = "CARD_BLOCK") CARD_BLOCK("CARD_BLOCK"),
        @Json(name = "CARD_GROUP") CARD_GROUP("CARD_GROUP"),
        @Json(name = "CATEGORY_BOX_GROUP") CATEGORY_BOX_GROUP("CATEGORY_BOX_GROUP"),
        @Json(name = "CONDITIONAL_SURVEY_CONTENT") CONDITIONAL_SURVEY_CONTENT("CONDITIONAL_SURVEY_CONTENT"),
        @Json(name = "CONTENT_BLOCK") CONTENT_BLOCK("CONTENT_BLOCK"),
        @Json(name = "CROSS_SELL") CROSS_SELL("CROSS_SELL"),
        @Json(name = "DASH_HEADER") DASH_HEADER("DASH_HEADER"),
        @Json(name = "FANREEL") FANREEL("FANREEL"),
        @Json(name = "FEATURE_KEY") FEATURE_KEY("FEATURE_KEY"),
        @Json(name = "FORM_WIDGET") FORM_WIDGET("FORM_WIDGET"),
        @Json(name = "HERO_BANNER") HERO_BANNER("HERO_BANNER"),
        @Json(name = "HOW_TO_STEPS") HOW_TO_STEPS("HOW_TO_STEPS"),
        @Json(name = "IMAGE_LINK_GROUP") IMAGE_LINK_GROUP("IMAGE_LINK_GROUP"),
        @Json(name = "INFORMATION_MAP") INFORMATION_MAP("INFORMATION_MAP"),
        @Json(name = "LAYOUT") LAYOUT("LAYOUT"),
        @Json(name = "LOYALTY_EXCLUSIVE") LOYALTY_EXCLUSIVE("LOYALTY_EXCLUSIVE"),
        @Json(name = "LOYALTY_SEASONAL_BANNER") LOYALTY_SEASONAL_BANNER("LOYALTY_SEASONAL_BANNER"),
        @Json(name = "MAGIC_PUZZLE") MAGIC_PUZZLE("MAGIC_PUZZLE"),
        @Json(name = "MAGIC_VAULT") MAGIC_VAULT("MAGIC_VAULT"),
        @Json(name = "MAGIC_VAULT_LOCKED") MAGIC_VAULT_LOCKED("MAGIC_VAULT_LOCKED"),
        @Json(name = "MULTILINE_MENU") MULTILINE_MENU("MULTILINE_MENU"),
        @Json(name = "POSTER_BANNER") POSTER_BANNER("POSTER_BANNER"),
        @Json(name = "PRODUCT_LISTING") PRODUCT_LISTING("PRODUCT_LISTING"),
        @Json(name = "PROMOTION_BANNER") PROMOTION_BANNER("PROMOTION_BANNER"),
        @Json(name = "PROMOTION_BLOCK") PROMOTION_BLOCK("PROMOTION_BLOCK"),
        @Json(name = "PROMOTION_STRIP") PROMOTION_STRIP("PROMOTION_STRIP"),
        @Json(name = "RECOMMENDATIONS") RECOMMENDATIONS("RECOMMENDATIONS"),
        @Json(name = "SEGMENTED_WIDGET") SEGMENTED_WIDGET("SEGMENTED_WIDGET"),
        @Json(name = "SIGNUP") SIGNUP("SIGNUP"),
        @Json(name = "SKINTONE_SLIDER") SKINTONE_SLIDER("SKINTONE_SLIDER"),
        @Json(name = "SLIDESHOW") SLIDESHOW("SLIDESHOW"),
        @Json(name = "SKIN_TONE") SKIN_TONE("SKIN_TONE"),
        @Json(name = "SLOT") SLOT("SLOT"),
        @Json(name = "SUPERHERO") SUPERHERO("SUPERHERO"),
        @Json(name = "SUPPORT_CHAT") SUPPORT_CHAT("SUPPORT_CHAT"),
        @Json(name = "SURVEY_QUESTION") SURVEY_QUESTION("SURVEY_QUESTION"),
        @Json(name = "TEXT") TEXT("TEXT"),
        @Json(name = "TWO_COLUMN") TWO_COLUMN("TWO_COLUMN"),
        @Json(name = "UP_SELL") UP_SELL("UP_SELL"),
        @Json(name = "VARIATION") VARIATION("VARIATION"),
        @Json(name = "VIDEO_BLOCK") VIDEO_BLOCK("VIDEO_BLOCK"),
        @Json(name = "VIDEO_CAROUSEL") VIDEO_CAROUSEL("VIDEO_CAROUSEL"),
        @Json(name = "ZMAGS") ZMAGS("ZMAGS"),
        /**
         * Nothing here makes UNKNOWN a fallback, because the standard enum adapter rejects a
         * string that matches no name. Any fallback has to be configured where the Moshi instance
         * is built.
         */
        @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN");
    }

}
