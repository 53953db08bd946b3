/*
 * Gives a font a name and pairs it with its FontData.
 */
package app.style

data class FontFace(
    val name: String,
    val data: FontData
)
