// Stands in for the fragment helper the sheet listeners call under the name
// app.parsing.InAppActionParser (contextOf: the Context a fragment is attached to, or null).
package app.parsing

import android.content.Context
import androidx.fragment.app.Fragment

object InAppActionParser {
    @JvmStatic
    fun contextOf(fragment: Fragment): Context? = fragment.context
}
