// Stands in for androidx.navigation.NavOptions' constructor under the obfuscated name the calendar
// routing calls (app.nav.core.ContainerHolder), in the library's own argument order: single top,
// restore state, pop-up-to id, inclusive, save state, then the four animation resources.
package app.nav.core

import androidx.navigation.NavOptions

@Suppress("FunctionName")
fun ContainerHolder(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
): NavOptions = NavOptions(
    singleTop, popUpToId, popUpToInclusive, popUpToSaveState, restoreState,
    enterAnim, exitAnim, popEnterAnim, popExitAnim,
)
