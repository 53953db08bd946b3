// Stands in for Jetpack Compose's TypefaceDirtyTrackerLinkedList constructor under the obfuscated name
// Me.g_2 with two arguments (R8 gave the name a second meaning; the three-argument Me.g_2 is the
// view-model provider in g_2.kt): tracks a resolve result ahead of the ones tracked before.
@file:Suppress("FunctionName")

package Me

import androidx.compose.runtime.State
import g1.TypefaceDirtyTracker

fun g_2(resolveResult: State<Any>, next: TypefaceDirtyTracker?): TypefaceDirtyTracker = TypefaceDirtyTracker(resolveResult, next)
