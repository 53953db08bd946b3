/*
 * Builds one lazily created Moshi that reads the "target" key to turn a JSON object into a
 * CarouselItem, a Cart, or the UnknownMessage fallback.
 */
package com.elvalin.magic.web.lisa.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

const val LISA_MESSAGE_CAROUSEL_ITEM = "carousel.item"
const val LISA_MESSAGE_CART = "cart"

interface LisaMessage {
    @Json(name = "target")
    val target: String

    /**
     * Shared fallback returned whenever the target label matches neither registered subtype, for
     * example "player".
     */
    object UnknownMessage : LisaMessage {
        @Json(name = "target")
        override val target: String
            get() = "Unknown"
    }

    companion object {
        private val moshi by lazy {
            // The polymorphic factory is added before the reflective one, so LisaMessage lookups
            // reach the label-based adapter while the concrete subtypes are built by reflection.
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        LisaMessage::class.java,
                        "target"
                    )
                        .withSubtype(CarouselItem::class.java, LISA_MESSAGE_CAROUSEL_ITEM)
                        .withSubtype(Cart::class.java, LISA_MESSAGE_CART)
                        .withDefaultValue(UnknownMessage)
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        /**
         * nullSafe makes a JSON null decode to null, and a null message encode as null, instead of
         * failing.
         */
        fun adapter(): JsonAdapter<LisaMessage> = moshi.adapter(LisaMessage::class.java).nullSafe()

        /** The Moshi the lazy above holds (the compiled initializer's name). */
        fun createLazyValue(): Moshi = moshi
    }
}
