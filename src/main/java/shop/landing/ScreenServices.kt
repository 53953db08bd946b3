package shop.landing

import androidx.fragment.app.Fragment
import services.AppServices

/** The app's services as this screen's composables use them (its navigation and views). */
fun Fragment.services(): AppServices = AppServices(this)
