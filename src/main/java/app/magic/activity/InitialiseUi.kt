package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The end of the start-up (InitialiseUiCoroutine) as the block StepCollector launches once the
 * bottom navigation is set: the compiled coroutine runs with the launching scope.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InitialiseUiCoroutine(activity: MagicBaseActivity, firstRun: Ref.BooleanRef, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> InitialiseUiCoroutine(activity, null).invoke(scope, continuation) }
        // With the navigation set, the links saved for the activity (web, app, push, attribution)
        // are shown: app links navigate, other web links open in the browser (DeepLinkCollector).
        launch { activity.deepLinkHandler.deepLinkFlow.collect(DeepLinkCollector(activity, 0)) }
        launch { activity.deepLinkHandler.webLinkFlow.collect(DeepLinkCollector(activity, 1)) }
    }
