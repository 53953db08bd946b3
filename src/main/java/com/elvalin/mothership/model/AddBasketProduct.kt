/*
 * Describes a product to add by a required skuId and quantity, plus an optional free-form
 * configuration and optional childItems that are themselves AddBasketProduct, so items can nest.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("PropertyName", "PrivatePropertyName", "LocalVariableName", "ClassName",
        "FunctionName", "SimpleRedundantLet", "RedundantExplicitType",
        "LocalVariableName", "RedundantVisibilityModifier")
@JsonClass(generateAdapter = true)
public data class AddBasketProduct(
    @Json(name = "skuId")
    public val skuId: String,
    @Json(name = "quantity")
    public val quantity: Int,
    @Json(name = "configuration")
    public val configuration: Any? = null,
    @Json(name = "childItems")
    public val childItems: List<AddBasketProduct>? = null
)
