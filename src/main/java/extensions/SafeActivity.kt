package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment's activity while it is added to one; null once it is detached (no exception). */
fun safeActivity(fragment: Fragment): FragmentActivity? = if (fragment.isAdded) fragment.activity else null
