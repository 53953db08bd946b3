/*
 * Pairs a preview's type with its optional virtual service details as one ProductTypeMapper input.
 */
package app.mothership.switchmaps

import com.elvalin.mothership.model.ProductPreview
import com.elvalin.mothership.model.VirtualServiceDetails

data class ProductTypeWrapper(
    val type: ProductPreview.Type,
    val virtualServiceDetails: VirtualServiceDetails?
) {
    override fun toString(): String =
        "Wrapper(type=$type, virtualServiceDetails=$virtualServiceDetails)"
}
