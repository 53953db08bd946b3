package app.coordinator

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView

/**
 * View binding of activity_beauty_computer_questions_landing (the makeup-match quiz landing): the
 * root, the ComposeView header the landing is drawn in and the toolbar ([kind] 5, the binding's
 * place among the generated ones).
 */
class ActivityBinding(
    val root: LinearLayout,
    val composeView: ComposeView,
    val zToolbar: Toolbar,
    val kind: Int,
)
