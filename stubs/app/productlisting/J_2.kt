// Stands in for androidx.transition's ViewGroupUtils under the obfuscated name app.productlisting.J_2:
// b is suppressLayout(group, suppress).
@file:Suppress("ClassName")

package app.productlisting

import android.view.ViewGroup

object J_2 {
    @JvmStatic
    fun b(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
