package shop.landing

/** The shop landing's hero carousel section: its images ([items], HeroCarouselImage). */
class CarouselSection(val items: ArrayList<*>)
