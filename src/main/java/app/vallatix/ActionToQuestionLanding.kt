/*
 * Navigation directions for the question landing screen, whose arguments Bundle carries only the
 * title string and is rebuilt on each read.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToQuestionLanding(
        private val title: String) : NavDirections {
    override val actionId = R.id.action_to_question_landing

    override val arguments: Bundle
        get() {
            var result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
