/*
 * Renders one product carousel row when invoked. It builds a product card presenter from host,
 * asks listenerFactory for the listener of the category that kind picks, and hands both, with
 * modifier and source, to ProductRow. This happens unless the p3 test and the composer's x()
 * decide otherwise, in which case it only calls N() on the composer. It always returns Unit.
 */
package shop.landing

import app.bridge.l_2
import app.bridge.p_2
import com.elvalin.magic.shop.data.Source
import app.ui.shared.ProductRow
import app.shop.search.ShopPresenter as BaseShopController
import app.shop.ProductListingData as ShopCarousel
import shopdata.TypeShopLandingCategory

/**
 * Composable content of a product carousel item; [kind] selects the category
 * (iconic looks, complexion recommendation or skin care routine) whose view-all
 * listener is taken from [listenerFactory].
 */
class CarouselItemLambda(
        val host: BaseShopController?,
        val source: ShopCarousel,
        val listenerFactory: Function1<TypeShopLandingCategory, Any?>?,
        val modifier: o0.p_2,
        val kind: Int,
) : Vg.l_2 {

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val composer = p2 as l_2

                // Only the 1 and 16 bits of p3 matter: p3 = 16 or 18 masks to 16 and defers to
                // x(), while 0, 1 or 17 run the body without asking.
                val changed = (((p3 as Int) and 17) == 16)

                if (!changed || !(composer as p_2).x()) {
                        val carousel: ShopCarousel = source
                        val host: BaseShopController? = host
                        // A null host leaves the row without a presenter; otherwise the Source
                        // carries the carousel's title.
                        val stashRecovery =
                                if (host != null) BaseShopController.createProductCardPresenter(host, Source(carousel.title, "carousel", 4), 2) else null

                        val factory = listenerFactory
                        val listener: ViewAllListener? =
                                factory?.let {
                                        // Every kind other than 0 and 1 falls to
                                        // SKIN_CARE_ROUTINE. A null factory gives a null listener,
                                        // and a non-null result that is not a ViewAllListener
                                        // throws ClassCastException.
                                        if (kind == 0)
                                                it(TypeShopLandingCategory.ICONIC_LOOKS) as ViewAllListener?
                                        else if (kind == 1)
                                                it(TypeShopLandingCategory.COMPLEXION_RECOMMENDATION) as ViewAllListener?
                                        else it(TypeShopLandingCategory.SKIN_CARE_ROUTINE) as ViewAllListener?
                                }

                        ProductRow(
                                modifier,
                                stashRecovery,
                                listener,
                                carousel,
                                8,
                                composer,
                                24576
                        )
                } else {
                        (composer as p_2).N()
                }

                return Unit
        }
}
