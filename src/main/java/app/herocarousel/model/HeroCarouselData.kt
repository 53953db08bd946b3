/*
 * Successful hero carousel result holding categories, hero images and product groups, printed with
 * a short toString.
 */
package app.herocarousel.model

data class HeroCarouselData(
    val categoryList: List<HeroCarouselCategory>,
    val heroImagesList: List<HeroCarouselImage>,
    val productListing: List<CardGroupItem>,
) : HeroCarouselResult() {

    override fun toString(): String =
        "Data(categoryList=$categoryList, heroImagesList=$heroImagesList, productListing=$productListing)"
}
