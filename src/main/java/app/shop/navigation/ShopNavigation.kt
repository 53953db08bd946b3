package app.shop.navigation

import app.navigation.href.HrefRouter

/** How the shop landing opens a link: its router (kind 0, the landing's navigation actions). */
object ShopNavigation {
    @JvmField
    val router: HrefRouter = HrefRouter.PRODUCT_ROUTER
}
