package app.shop

import account.model.ZalnoRo as ZalnoRo2
import account.model.IconicLooks
import account.model.SkincareRoutine

/**
 * Only yourMatches is nullable; all other sections are required, though lists may be empty.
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
)
