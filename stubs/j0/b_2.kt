// Stands in for Jetpack Compose: j0.b_2 is the obfuscated ComposableLambdaImpl (tracked, key, block).
package j0

import androidx.compose.runtime.internal.ComposableLambdaImpl

open class b_2(tracked: Boolean, key: Int, block: Any?) : ComposableLambdaImpl(key, tracked, block)
