package inbox

import app.inbox2.DispatchInboxAction
import app.inbox2.InboxContentViewModel
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction.Link
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that hands a clicked card's [action] to the inbox's action listeners ([completion] is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MessageActionTask(
    viewModel: InboxContentViewModel,
    action: Link,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { DispatchInboxAction(viewModel, action)() }
