// Stands in for Compose animation's Animatable (animation-core) under the name app.ops.ScriptOpsNode: its
// state holder, type converter, target and current value as a snap writes them.
package app.ops

class ScriptOpsNode(var holder: Any?, private val toFloat: (Any?) -> Float) {
    var target: Any? = null
        private set
    var current: Any? = null
        private set

    fun converter(): Converter = Converter(toFloat)

    fun setTarget(value: Any?) {
        target = value
    }

    fun setCurrent(value: Any?) {
        current = value
    }

    class Converter(private val toFloat: (Any?) -> Float) {
        fun toFloat(value: Any?): Float = toFloat.invoke(value)
    }
}
