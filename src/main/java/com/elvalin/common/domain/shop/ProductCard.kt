package com.elvalin.common.domain.shop

/**
 * A product listing's lead card, as the compiled shop-landing list (app.contentcards2.ContentCardsScreenLambda
 * kind 2) reads it: a standard product's name and subtitle.
 */
sealed class ProductCard {
    class Standard(val name: String, val subtitle: String?) : ProductCard()
}
