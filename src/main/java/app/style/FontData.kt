/*
 * Describes one font file by path, format, weight, style and letter spacing, all stored as text.
 */
package app.style

data class FontData(
    val path: String,
    val format: String = "opentype",
    val weight: String,
    val style: String,
    val letterSpacing: String
)
