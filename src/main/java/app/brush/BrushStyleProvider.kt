/*
 * Lazily supplies a BrushSpec's alpha when kind is 0, or the spec itself for any other kind.
 */
package app.brush

class BrushStyleProvider(
    val style: BrushSpec,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return this.style.alpha
            }

            else -> {
                return this.style
            }
        }
    }
}
