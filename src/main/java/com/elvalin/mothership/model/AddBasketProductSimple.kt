/*
 * Carries a required quantity and an optional free-form configuration that defaults to null;
 * unlike AddBasketProduct it has no skuId or childItems.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("PropertyName", "PrivatePropertyName", "LocalVariableName", "ClassName",
        "FunctionName", "SimpleRedundantLet", "RedundantExplicitType",
        "LocalVariableName", "RedundantVisibilityModifier")
@JsonClass(generateAdapter = true)
public data class AddBasketProductSimple(
        @Json(name = "quantity")
        public val quantity: Int,
        @Json(name = "configuration")
        public val configuration: Any? = null
)
