/*
 * Models the ways a product list can be shown, each tied to its display string, and turns such a
 * string back into a mode.
 */
package com.elvalin.mothership.model

enum class ProductListingMode(val value: String) {
    GROUPS("Groups"),
    PRODUCTS("Products"),
    STANDARD("Standard"),
    MULTI_IMAGE("Multi Image"),
    VIRTUAL_SERVICE("Virtual Service"),
    PRODUCT_OVERVIEW("Product Overview"),
    IMMERSIVE("Immersive Products");

    fun isMultiImage(): Boolean {
        return this == MULTI_IMAGE || this == GROUPS
    }

    companion object {

        /**
         * Matches on the display string, not the constant name, so find("Immersive Products")
         * gives IMMERSIVE while find("Immersive") or any other unmatched text gives null.
         */
        fun find(value: String): ProductListingMode? {
            return when (value) {
                GROUPS.value -> GROUPS
                PRODUCTS.value -> PRODUCTS
                STANDARD.value -> STANDARD
                MULTI_IMAGE.value -> MULTI_IMAGE
                VIRTUAL_SERVICE.value -> VIRTUAL_SERVICE
                PRODUCT_OVERVIEW.value -> PRODUCT_OVERVIEW
                IMMERSIVE.value -> IMMERSIVE
                else -> null
            }
        }
    }
}
