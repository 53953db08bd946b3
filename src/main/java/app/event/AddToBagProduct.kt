package app.event

import kotlinx.serialization.Serializable

@Serializable(with = AddToBagProductSerializer::class)
data class AddToBagProduct(
    val id: String,
    val regions: List<AddToBagRegions>
) {
  // First identifier value keyed "SKU" (any case) across the regions
  val sku by lazy {
    // Regions are searched in list order, and identifiers in each region in order; the result is
    // null if regions is empty or no key matches.
    regions
        .firstNotNullOfOrNull {
          it.data.identifiers.firstOrNull { "SKU".equals(it.key, ignoreCase = true) }?.value
        }
  }

  // First identifier value keyed "EAN" (any case) across the regions
  val ean by lazy {
    regions
        .firstNotNullOfOrNull {
          it.data.identifiers.firstOrNull { "EAN".equals(it.key, ignoreCase = true) }?.value
        }
  }
}
