/*
 * Holds the hero image list as one landing feed entry.
 */
package shop.landing

data class HeroItem(val heroImages: List<*>) : DependencyKey {
    override fun toString() = "Hero(heroImages=$heroImages)"
}
