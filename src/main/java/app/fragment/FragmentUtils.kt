package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extensions.safeActivity

object FragmentUtils {
    /** The activity the fragment is added to, or null while it is not added. */
    @JvmStatic
    fun findActivity(fragment: Fragment): FragmentActivity? = safeActivity(fragment)
}
