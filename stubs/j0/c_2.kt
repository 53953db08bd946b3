// Stands in for Jetpack Compose: j0.c_2 is the obfuscated ComposableLambdaKt (rememberComposableLambda).
package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

object c_2 {
    /** rememberComposableLambda(key, tracked = true, block, composer) */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): b_2 = rememberComposableLambda(key, true, block, composer) as b_2
}
