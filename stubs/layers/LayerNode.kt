// Stand-in for Compose's graphics-layer owner node and its layer cache (ui.graphics.layer): the cache
// keeps the GraphicsContext layers are made from.
package layers

class LayerNode {
    @JvmField
    var layerCache: LayerCache? = null

    @JvmField
    var owner: Any? = null
}

class LayerCache {
    @JvmField
    var graphicsContext: Any? = null

    private val layers = ArrayList<Any?>()

    fun reset() {
        layers.clear()
    }
}
