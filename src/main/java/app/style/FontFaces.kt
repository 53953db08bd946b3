package app.style

/**
 * The font faces a CMS theme can name: Helvetica Neue (body and regular headings) and Helvetica
 * Neue Heavy (heavy headings), as the themed web text declares them.
 */
object FontFaces {
    val regular = FontFace("Helvetica Neue", FontData(path = "fonts/HelveticaNeue.otf", weight = "400", style = "normal", letterSpacing = "0"))
    val heavy = FontFace("Helvetica Neue Heavy", FontData(path = "fonts/HelveticaNeue-Heavy.otf", weight = "900", style = "normal", letterSpacing = "0"))
    val body = regular
}
