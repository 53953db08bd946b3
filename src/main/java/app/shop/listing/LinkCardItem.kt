package app.shop.listing

import com.elvalin.utils.magic.HrefData

/**
 * A card of the immersive listing's pager that opens a link rather than a product (the fragrance
 * finder): its title, its link and what a tap runs.
 */
data class LinkCardItem(
    val title: String,
    val href: HrefData,
    val onClick: () -> Any?,
)
