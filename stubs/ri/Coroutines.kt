// Stands in for kotlinx.coroutines (served) under the obfuscated names the Kotlin code calls it by:
// typealiases for the types, and functions that hand on to the real builders.
@file:Suppress("ClassName")

package ri

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch as coroutineLaunch

typealias B_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Scope = kotlinx.coroutines.CoroutineScope
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias CoroutineScopeHolder = kotlinx.coroutines.Job
typealias j0_2 = kotlinx.coroutines.Job
typealias x_2 = kotlinx.coroutines.Job
typealias z0_2 = kotlinx.coroutines.Job

/** CoroutineScope.launch */
fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): Job = coroutineLaunch(context, start, block)

/** withContext */
suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/** Dispatchers: a is Default, as the fragments' defaultDispatcher. */
object O_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}

/** Job.Key, the context key of a coroutine's job. */
object i0_2 {
    @JvmField
    val a: CoroutineContext.Key<Job> = Job
}

/**
 * The builders' facade: C (also called launch) is launch with Kotlin's default mask (bit 1: no
 * context given, bit 2: no start given); a builds a CancellationException with a cause.
 */
object E_2 {
    /** COMPLETING_WAITING_CHILDREN: the state of a job waiting on its children. */
    @JvmField
    val e: Any = Any()

    /** unboxState: a final state as it is (no incomplete state is boxed here). */
    @JvmStatic
    fun K(state: Any?): Any? = state

    @JvmStatic
    fun C(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.coroutineLaunch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = C(scope, context, start, block, mask)

    @JvmStatic
    fun a(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    /** CoroutineScope(context): a scope over the context (with a Job added when it has none). */
    @JvmStatic
    fun c(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** CoroutineContext.cancel(cause): cancels the context's job. */
    @JvmStatic
    fun i(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)

    /** Executor.asCoroutineDispatcher() */
    @JvmStatic
    fun r(executor: java.util.concurrent.Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** CoroutineContext.job: the context's job (throws when it has none). */
    @JvmStatic
    fun u(context: CoroutineContext): Job = context.job

    /** coroutineScope(block): runs the block in a scope whose job is a child of the caller's. */
    @JvmStatic
    suspend fun <R> n(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

    /** withTimeoutOrNull(timeMillis, block): the block's result, or null once [timeMillis] pass first. */
    @JvmStatic
    suspend fun <R> M(timeMillis: Long, block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)
}

/** GlobalScope, as a: the scope of coroutines bound to no job. */
object c0_2 {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmField
    val a: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}

/** CoroutineName */
typealias A_2 = kotlinx.coroutines.CoroutineName

/** CancellableContinuation */
typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>

typealias CoroutineLauncher = E_2
