package com.elvalin.common.domain.shop.product

import android.os.Parcelable

/**
 * The product kinds. Each kind is written in its own file (ProductType.Simple.kt, ...); callers
 * name them as members, ProductType.Simple and so on.
 */
sealed class ProductType : Parcelable {
    typealias Simple = com.elvalin.common.domain.shop.product.Simple
    typealias Kit = com.elvalin.common.domain.shop.product.Kit
    typealias Complex = com.elvalin.common.domain.shop.product.Complex
    typealias GiftCard = com.elvalin.common.domain.shop.product.GiftCard
    typealias Virtual = com.elvalin.common.domain.shop.product.Virtual
}
