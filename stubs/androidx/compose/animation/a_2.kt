// Stands in for Jetpack Compose animation (androidx.compose.animation) under the obfuscated name
// a_2: b is the container composable the decompiled restart lambdas wrap a screen's content in
// (four defaulted parameters, the content, composer, changed). Nothing is animated or measured
// here: the content runs at once in the current composition.
@file:Suppress("ClassName")

package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition

object a_2 {
    @JvmStatic
    fun b(modifier: Any?, first: Any?, second: Any?, third: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        HostComposition.invokeContent(content, composer)
    }
}
