// Stands in for Jetpack Compose: the tree's readable name for ComposableLambdaKt.
package app.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): j0.b_2 =
        rememberComposableLambda(key, true, block, composer) as j0.b_2

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): j0.b_2 =
        rememberComposableLambda(key, true, block, composer) as j0.b_2
}
