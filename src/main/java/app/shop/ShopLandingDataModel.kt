/*
 * Holds the shop landing page's sections as one value; a second constructor maps the landing view
 * model's section names onto these fields.
 */
package app.shop

import account.model.ZalnoRo as ZalnoRo2
import account.model.IconicLooks
import account.model.SkincareRoutine

/**
 * The second constructor passes its arguments in order: productPager is copied into a new
 * ArrayList, and nulls are dropped from shadeFinderList, so [a, null, b] becomes categories [a,
 * b]. skinCareAm becomes skincareRoutine, skinCarePm becomes skincareRecommendations, and
 * customerProfile becomes yourMatches.
 */
data class ShopLandingDataModel(
    val heroImages: List<Any>,
    val productLists: ArrayList<Any>,
    val categories: List<Any>,
    val iconicLooks: IconicLooks,
    val complexionRecommendations: List<Any>,
    val skincareRoutine: SkincareRoutine,
    val skincareRecommendations: List<Any>,
    val yourMatches: ZalnoRo2?
) {
    /** The form the landing view model builds, by the names it gives each section. */
    constructor(
        heroCarouselPrimary: List<Any>,
        productPager: List<Any>,
        shadeFinderList: List<Any?>,
        iconicLookData: IconicLooks,
        eyeshadowComplexionList: List<Any>,
        skinCareAm: SkincareRoutine,
        skinCarePm: List<Any>,
        customerProfile: ZalnoRo2?,
    ) : this(
        heroCarouselPrimary, ArrayList(productPager), shadeFinderList.filterNotNull(), iconicLookData,
        eyeshadowComplexionList, skinCareAm, skinCarePm, customerProfile
    )
}
