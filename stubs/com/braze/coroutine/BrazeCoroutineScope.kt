// Stand-in for Braze's BrazeCoroutineScope: the SDK's own coroutine scope (background dispatcher,
// supervisor job) and its delayed launch. The obfuscated a() is one of Braze's log-message lambdas.
package com.braze.coroutine

import com.braze.support.BrazeInternalMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object BrazeCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    @JvmStatic
    @JvmOverloads
    fun launchDelayed(
        startDelayInMs: Number,
        specificContext: CoroutineContext = coroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launch(specificContext) {
        delay(startDelayInMs.toLong())
        block()
    }

    @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeCoroutineScope.a", args)
}
