package http.client.call

import ri.B_2

/**
 * Builds the coroutine that passes [origin] to [block] and then, unless the content of [origin]
 * reports `f()` as true, discards what is left of that content. Failures of both steps are ignored.
 */
internal fun receiveBodyContinuation(
    origin: Yf.b_2,
    block: suspend (Yf.b_2) -> Unit
): suspend B_2.() -> Unit = {
    runCatching { block(origin) }
    val content = origin.c()
    if (!content.f()) {
        // A limit of Long.MAX_VALUE discards everything left. runCatching also swallows
        // cancellation.
        runCatching { fb.l_2.k(content, Long.MAX_VALUE) }
    }
}
