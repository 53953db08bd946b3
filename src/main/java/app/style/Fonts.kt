/*
 * Pairs an optional heading font face with a required body font face.
 */
package app.style

data class Fonts(
    val headingFontFace: FontFace?,
    val bodyFontFace: FontFace
)
