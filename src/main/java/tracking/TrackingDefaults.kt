package tracking

/** The values product tracking uses when the screen gives none. */
object TrackingDefaults {
    /** A product card stands for one unit. */
    const val quantity: Int = 1
}
