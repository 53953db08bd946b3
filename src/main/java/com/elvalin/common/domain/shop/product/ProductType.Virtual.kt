/*
 * A ProductType subclass with a type string and optional VirtualServiceInfo, both parcelized.
 */
package com.elvalin.common.domain.shop.product

import kotlinx.parcelize.Parcelize
import com.elvalin.common.domain.shop.product.ProductType

@Parcelize
data class Virtual(
    val type: String,
    val virtualServiceInfo: VirtualServiceInfo?,
) : ProductType()
