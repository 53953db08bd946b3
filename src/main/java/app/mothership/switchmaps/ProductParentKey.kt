/*
 * Grouping key for previews; equality covers both name and card type.
 */
package app.mothership.switchmaps

import com.elvalin.mothership.model.ProductParent

data class ProductParentKey(
    private val name: String?,
    private val type: ProductParent.ProductCardType?
)
