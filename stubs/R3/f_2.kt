// Stands in for Navigation's back-press callback of a NavController (the callback the controller
// adds to the activity's dispatcher) under the obfuscated name R3.f_2: `a` is its controller, and a
// back press pops that controller.
package R3

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController

class f_2(@JvmField val a: NavController) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        a.popBackStack()
    }
}
