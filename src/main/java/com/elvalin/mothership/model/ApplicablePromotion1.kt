/*
 * Extends the promotion shape with a selection type, a list of SKU strings and promotion content,
 * all nullable and null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ApplicablePromotion1(
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "promotionType") val promotionType: String? = null,
        @Json(name = "products") val products: List<PromotedItem>? = null,
        @Json(name = "promotionSelectionType") val promotionSelectionType: PromotionSelectionType? = null,
        @Json(name = "allSkus") val allSkus: List<String>? = null,
        @Json(name = "content") val content: ProductPromotionContent? = null
) {
        enum class PromotionSelectionType(val value: String) {
                @Json(name = "AVOCADO_SMART_SWEET")
                SWEET("AVOCADO_SMART_SWEET"),
                @Json(name = "AVOCADO_SMART_SWEET_NO_RESULT")
                SWEET_NO_RESULT("AVOCADO_SMART_SWEET_NO_RESULT")
        }
}
