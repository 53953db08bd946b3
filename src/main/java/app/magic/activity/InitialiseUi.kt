package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The end of the start-up (InitialiseUiCoroutine) as the block StepCollector launches once the
 * bottom navigation is set: the compiled coroutine runs with the launching scope.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InitialiseUiCoroutine(activity: MagicBaseActivity, firstRun: Ref.BooleanRef, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> InitialiseUiCoroutine(activity, null).invoke(scope, continuation) }
    }
