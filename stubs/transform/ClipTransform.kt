// Stand-in for Compose's DrawTransform (clipRect): the last clip is kept; nothing is drawn.
package transform

class ClipTransform {
    @JvmField var clip: FloatArray? = null
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        clip = floatArrayOf(left, top, right, bottom)
    }
}
