package inbox

import app.inbox2.InboxContentViewModel
import app.message.InAppAction
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that hands a clicked card's [action] to the inbox's model ([completion] is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MessageActionTask(
    viewModel: InboxContentViewModel,
    action: InAppAction,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.messageActions.emit(action) }
