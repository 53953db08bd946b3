// Stand-in for androidx.navigation.ui.AppBarConfiguration as the start builds it under an obfuscated
// merged name (Ge.FileStore(5, topLevelDestinationIds, fallback)): it holds the configuration the
// navigation-ui stand-ins (R3, GlideDateUtils.navigateUp) read.
package Ge

import androidx.navigation.ui.AppBarConfiguration

class FileStore(
    @JvmField val kind: Int,
    topLevelDestinationIds: Set<Int>,
    fallback: AppBarConfiguration.OnNavigateUpListener?,
) {
    @JvmField
    val configuration: AppBarConfiguration =
        AppBarConfiguration.Builder(topLevelDestinationIds).setFallbackOnNavigateUpListener(fallback).build()
}
