/*
 * Coroutine body that moves the pager at most once and then clears the auto-advance flag. At label
 * 0 it checks the flag or, when pagerState.d() is true, whether the page comes before the last
 * question. It then calls G_2.f with the current page and may suspend, resuming at label 1.
 */
package quiz

import G.G_2
import app.bridge.Z_2
import app.bridge.e0_2
import app.deeplink3.L_2
import app.content.serialization.ContentData

class AutoAdvanceContinuation(
    private val autoAdvanceState: Z_2,
    private val pagerState: G_2,
    private val pageState: e0_2,
    private val questions: ContentData,
    continuation: Lg.a_2<*>?,
) : Ng.j(2, continuation), Function2<ri.B_2, Lg.a_2<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, continuation: Lg.a_2<*>): Lg.a_2<Unit> =
        AutoAdvanceContinuation(autoAdvanceState, pagerState, pageState, questions, continuation)

    override fun invoke(p1: ri.B_2, p2: Lg.a_2<Unit>): Any? =
        (create(p1, p2) as AutoAdvanceContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any {
        val coroutine_suspended = Mg.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // With 10 questions and h() at 9, the second test fails, so only a set flag moves
                // the pager.
                if (autoAdvanceState.value as Boolean || (pagerState.d() && pageState.h() < questions.items.size - 1)) {
                    val page = pageState.h()
                    label = 1
                    if (G_2.f(pagerState, page, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This runs after the move, or straight away when the test fails, so the flag is cleared
        // in both cases.
        autoAdvanceState.value = false
        return Unit
    }
}
