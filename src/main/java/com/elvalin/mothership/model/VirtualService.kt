/*
 * Describes one catalogue item as read from JSON by Moshi: a flat set of optional text fields plus
 * nested price, image, availability and type values. Every property is nullable and defaults to
 * null, so a missing key leaves it null instead of failing the parse. Each constant in the two
 * nested enums carries its wire string twice: in its @Json name, which Moshi matches, and in
 * value, which code can read back.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualService(
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "sku")
  val sku: String? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "subtitle")
  val subtitle: String? = null,
  @Json(name = "description")
  val description: String? = null,
  @Json(name = "longDescription")
  val longDescription: String? = null,
  @Json(name = "additionalDescription")
  val additionalDescription: String? = null,
  @Json(name = "price")
  val price: AmountContainer? = null,
  @Json(name = "category")
  val category: String? = null,
  @Json(name = "badge")
  val badge: String? = null,
  @Json(name = "href")
  val href: String? = null,
  @Json(name = "image")
  val image: Image? = null,
  @Json(name = "rollOverImage")
  val rollOverImage: Image? = null,
  @Json(name = "availability")
  val availability: Availability? = null,
  @Json(name = "type")
  val type: Type? = null,
  @Json(name = "virtualServiceDetails")
  val virtualServiceDetails: VirtualServiceDetails? = null,
) {
  /**
   * Stock state; each constant's wire string equals its name.
   */
  @JsonClass(generateAdapter = false)
  enum class Availability(val `value`: kotlin.String) {
    @Json(name = "OUT_OF_STOCK") OUT_OF_STOCK("OUT_OF_STOCK"),
    @Json(name = "COMING_SOON") COMING_SOON("COMING_SOON"),
    @Json(name = "SOLD_OUT") SOLD_OUT("SOLD_OUT"),
    @Json(name = "AVAILABLE") AVAILABLE("AVAILABLE"),
  }

  @JsonClass(generateAdapter = false)
  enum class Type(val `value`: kotlin.String) {
    @Json(name = "SIMPLE_PRODUCT") SIMPLE_PRODUCT("SIMPLE_PRODUCT"),
    /**
     * This is the only constant whose wire string differs from its Kotlin name: the JSON text is
     * PxC.
     */
    @Json(name = "PxC") PX_C("PxC"),
    @Json(name = "SIMPLE_BUNDLE") SIMPLE_BUNDLE("SIMPLE_BUNDLE"),
    @Json(name = "COMPLEX_BUNDLE") COMPLEX_BUNDLE("COMPLEX_BUNDLE"),
    @Json(name = "NESTED_BUNDLE") NESTED_BUNDLE("NESTED_BUNDLE"),
    @Json(name = "CUSTOMISABLE_BUNDLE") CUSTOMISABLE_BUNDLE("CUSTOMISABLE_BUNDLE"),
    @Json(name = "GIFT_CARD") GIFT_CARD("GIFT_CARD"),
    @Json(name = "SAMPLE") SAMPLE("SAMPLE"),
    @Json(name = "GIFT_WRAP") GIFT_WRAP("GIFT_WRAP"),
    @Json(name = "PROMOTION_SAMPLE") PROMOTION_SAMPLE("PROMOTION_SAMPLE"),
    @Json(name = "PROMOTION_GIFT_WRAP") PROMOTION_GIFT_WRAP("PROMOTION_GIFT_WRAP"),
    @Json(name = "ENGRAVING") ENGRAVING("ENGRAVING"),
    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
  }
}
