// Stand-in for Compose animation's AnimationVector (app.geo.AroundLatLng): n float components.
package app.geo

open class AroundLatLng(size: Int) {
    private val values = FloatArray(size)

    fun newVector(): AroundLatLng = AroundLatLng(values.size)
    fun getSize(): Int = values.size
    fun get(index: Int): Float = values[index]
    fun set(index: Int, value: Float) {
        values[index] = value
    }
}
