// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose member of
// Uc.b_2 (w dimensionResource, in dp). Its other members belong elsewhere.
package Uc

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object b_2 {
    /** dimensionResource(id).value */
    @JvmStatic
    fun w(composer: Composer, id: Int): Float = DecompiledUi.dimension(id)
}
