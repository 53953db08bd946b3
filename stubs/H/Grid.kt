// Stands in for Jetpack Compose (androidx.compose.foundation.lazy.grid), obfuscated: H.E_2.a is
// rememberLazyGridState(), H.b_2 the grid's columns (GridCells) as the code builds them.
@file:Suppress("ClassName")

package H

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer

object E_2 {
    @JvmStatic
    fun a(composer: Composer): LazyGridState = rememberLazyGridState()
}

/** GridCells.Fixed(2), the two-column grid the code builds without arguments. */
class b_2 : GridCells
