package app.herocarousel.model

/** The shop landing's category-page answer: [HeroCarouselData], [HeroCarouselError] or [EmptyModel] (no network). */
sealed class HeroCarouselResult

/** No answer came (network error). */
object EmptyModel : HeroCarouselResult()

/** A landing category chip, as the category page gives it. */
typealias HeroCarouselCategory = app.product.ProductCategory

/** A landing product carousel, as the category page gives it. */
typealias CardGroupItem = app.productlist.ProductListSection
