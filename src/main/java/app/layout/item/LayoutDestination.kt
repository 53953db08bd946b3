package app.layout.item

/**
 * Where a layout item leads: a piece of content or an href.
 */
sealed interface LayoutDestination
