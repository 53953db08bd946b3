package app.home.model

import app.home.layout.LayoutType

/** A group of home products and how they are laid out. */
data class ProductGroup(
    val layoutType: LayoutType?,
    val products: List<Any?>?,
)
