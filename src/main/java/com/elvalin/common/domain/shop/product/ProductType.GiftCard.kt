/*
 * A ProductType subclass carrying a type string, made parcelable by @Parcelize.
 */
package com.elvalin.common.domain.shop.product

import kotlinx.parcelize.Parcelize
import com.elvalin.common.domain.shop.product.ProductType

@Parcelize
data class GiftCard(val type: String) : ProductType()
