// Stands in for an R8-merged holder of library statics under the obfuscated name app.work.K_2: r is Hilt's
// Preconditions.checkState; B is Navigation's NavHostFragment.findNavController(fragment).
@file:Suppress("ClassName")

package app.work

object K_2 {
    @JvmStatic
    fun r(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }

    /** NavHostFragment.findNavController: the controller of the nav host the fragment sits in. */
    @JvmStatic
    fun B(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
}
