// Stand-in for androidx.navigation.ui.NavigationUI.navigateUp under the obfuscated holder name the
// start calls it by (com.bumptech.glide.GlideDateUtils): up from the current destination, or the
// configuration's fallback at a top-level one.
package com.bumptech.glide

import Ge.FileStore
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

object GlideDateUtils {
    @JvmStatic
    fun navigateUp(navController: NavController, configuration: FileStore): Boolean =
        NavigationUI.navigateUp(navController, configuration.configuration)
}
