// Stands in for a string-concatenation helper of the Kotlin toolchain under the obfuscated name A.w_2.
@file:Suppress("ClassName")

package A

object w_2 {
    @JvmStatic
    fun j(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun k(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

    /** throwOnFailure(result): a failed kotlin.Result's exception is thrown; anything else passes. */
    @JvmStatic
    fun y(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    /**
     * The end of withTransform (Compose's DrawScope), under the same obfuscated holder: x restores the
     * draw context's canvas and puts back the size saved before the transform.
     */
    @JvmStatic
    fun x(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = androidx.compose.ui.geometry.Size(
            java.lang.Float.intBitsToFloat((previousSize shr 32).toInt()),
            java.lang.Float.intBitsToFloat((previousSize and 0xFFFFFFFFL).toInt()),
        )
    }

    /** A hash step (Compose's TextFieldValue.hashCode): (acc + the Long's hash) times factor. */
    @JvmStatic
    fun a(acc: Int, factor: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * factor
}
