// Stands in for Jetpack Compose: the tree's readable name LambdaFactory for ComposableLambdaKt's
// rememberComposableLambda (a composable lambda kept in the composition under its key).
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

object LambdaFactory {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): j0.b_2 =
        rememberComposableLambda(key, true, block, composer) as j0.b_2
}
