// Stands in for Navigation's NavHostFragment.Companion under the obfuscated name app.work.K_2: B(fragment) is
// findNavController(fragment), the controller of the nav host the fragment sits in. The same shrunk
// holder also carries Hilt's Preconditions.checkState as r.
package app.work

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object K_2 {
    @JvmStatic
    fun B(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Hilt's Preconditions.checkState(expression, message). */
    @JvmStatic
    fun r(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }
}
