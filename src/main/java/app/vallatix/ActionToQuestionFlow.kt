/*
 * Navigation directions for the question flow that put the title and an index into each newly
 * built arguments Bundle.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToQuestionFlow(
        private val title: String) : NavDirections {
    override val actionId = R.id.action_to_question_flow

    /**
     * The index is never changed, so the arguments always carry "index" = 0.
     */
    private val index: Int = 0
    override val arguments: Bundle
        get() {
            var result = Bundle()
            result.putString("title", this.title)
            result.putInt("index", this.index)
            return result
        }

    /**
     * With index fixed at 0 this reduces to title.hashCode() * 31, while data-class equality
     * compares title only.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + index.hashCode()

    override fun toString(): String = "ActionToQuestionFlow(title=$title, index=$index)"
}
