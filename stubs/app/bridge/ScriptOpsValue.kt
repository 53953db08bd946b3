// Stands in for Compose's MutableFloatState (runtime) under the name app.bridge.ScriptOpsValue: a float it holds.
package app.bridge

class ScriptOpsValue {
    private var value = 0f
    val floatValue: Float get() = value

    fun setFloatValue(value: Float) {
        this.value = value
    }
}
