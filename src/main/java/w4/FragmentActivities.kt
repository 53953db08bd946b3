package w4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extensions.safeActivity

/** The activity a fragment is added to, or null while it is not added. */
fun Fragment.findActivity(): FragmentActivity? = safeActivity(this)
