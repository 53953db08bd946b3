package app.links

import app.calendar.provider.HrefNavigator
import com.elvalin.utils.magic.HrefTarget
import navigation.NavController

/** Opens an href target through a screen's navigator on its nav controller (no title). */
object HrefRouter {
    @JvmStatic
    fun open(navigator: HrefNavigator, controller: NavController, target: HrefTarget) {
        navigator.navigateToHref(controller, target, "")
    }
}
