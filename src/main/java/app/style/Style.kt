/*
 * Bundles one style's colours and fonts with its text alignment string.
 */
package app.style

data class Style(
    val colors: Colors,
    val fonts: Fonts,
    val textAlignment: String
)
