/*
 * Navigation directions into the question flow; each read of arguments builds a new Bundle with
 * title as a string and index as an Int.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToQuestionFlow(val title: String, val index: Int) : NavDirections {
    override val actionId: Int get() {return R.id.action_toQuestionFlow}
    override val arguments: Bundle get() { return Bundle().apply { putString("title", title); putInt("index", index) } }
}
