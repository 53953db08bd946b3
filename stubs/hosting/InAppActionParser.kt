// Stands in for the fragment helper the Me screen calls under the name hosting.InAppActionParser
// (findHostActivity, also as findActivity and activityOrNull: the FragmentActivity a fragment's context belongs to, found through its base
// contexts as Hilt's FragmentContextWrapper leaves them, or null).
package hosting

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object InAppActionParser {
    @JvmStatic
    fun findHostActivity(fragment: Fragment): FragmentActivity? {
        var context: Context? = fragment.context
        while (context != null) {
            if (context is FragmentActivity) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** [findHostActivity] under the name the favourite-look screen calls. */
    @JvmStatic
    fun findActivity(fragment: Fragment): FragmentActivity? = findHostActivity(fragment)

    /** [findHostActivity] under the name the product list screens call. */
    @JvmStatic
    fun activityOrNull(fragment: Fragment): FragmentActivity? = findHostActivity(fragment)
}
