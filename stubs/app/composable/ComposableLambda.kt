// Stands in for Jetpack Compose: ComposableLambdaImpl (tracked, key, block) under the readable name the
// decompiled Java holders construct it by.
package app.composable

open class ComposableLambda(tracked: Boolean, key: Int, block: Any?) : j0.b_2(tracked, key, block)
