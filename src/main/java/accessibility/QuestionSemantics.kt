package accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.defaults.QuestionResultItemData

/**
 * The semantics of a question result row (kind 2): the row reads as a button named by its title
 * (and subtitle, when there is one).
 */
class QuestionSemantics(val kind: Int, val data: QuestionResultItemData) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val scope = receiver as SemanticsPropertyReceiver
        val title = data.title
        if (title != null) {
            scope.contentDescription = listOfNotNull(title, data.subtitle).joinToString(", ")
        }
        scope.role = Role.Button
    }
}
