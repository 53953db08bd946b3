package vallatix.result

/**
 * The filter chip the result screen's chip row reports: the chip's index in that row (the screen's
 * chipChangeListener is called with the index of the selected shade chip).
 */
typealias VallaTixFilterChip = Int
