// Stand-in for Compose's Placeable and PlacementScope (ui.layout): placing records the position and layer block.
package placement

open class Placeable {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var layerBlock: Any? = null
}

class PlacementScope {
    companion object {
        @JvmStatic
        fun placeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, flags: Int) {
            placeable.x = x
            placeable.y = y
            placeable.layerBlock = layerBlock
        }
    }
}
