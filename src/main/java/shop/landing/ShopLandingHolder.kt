/*
 * Holds the shop landing fragment given at construction and nothing else.
 */
package shop.landing

import com.elvalin.magic.shop.presentation.view.ShopLandingFragment

class ShopLandingHolder(
        val fragment: ShopLandingFragment
)
