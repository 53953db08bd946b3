// Stand-in for Compose's AnimationScope (animation.core): the current value of a running animation.
package animation

class AnimationScope(@JvmField var value: Any) {
    fun currentValue(): Any = value
}
