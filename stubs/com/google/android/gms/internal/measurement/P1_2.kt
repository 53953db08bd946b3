// Stands in for a holder R8 merged under the name P1_2: here only its role as the generated view
// binding of layout refresh_content_view (d(root) binds the inflated root; a_3 is the refresh button).
package com.google.android.gms.internal.measurement

import android.view.View
import com.elvalin.magic.R

class P1_2(@JvmField val root: View, @JvmField val a_3: Any) {
    companion object {
        @JvmStatic
        fun d(root: View): P1_2 {
            val button = root.findViewById<View>(R.id.refresh_button)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.refresh_button))
            return P1_2(root, button).also { it.b = root.findViewById<View>(R.id.refresh_message) }
        }
    }

    /** The message text view of the refresh view (null where the layout has none). */
    @JvmField var b: Any? = null
}
