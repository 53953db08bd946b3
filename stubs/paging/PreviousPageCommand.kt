// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand as ViewPager2 uses it for its
// page-backward action: the command run when the accessibility action is performed.
package paging

import android.os.Bundle
import android.view.View

fun interface PreviousPageCommand {
    fun perform(view: View, arguments: Bundle?): Boolean
}
