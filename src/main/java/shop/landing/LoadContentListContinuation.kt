/*
 * Scrolls the controller's content list back to its first item as a resumable step. create copies
 * the lambda for a new completion, invoke builds a copy and starts it, and invokeSuspend tracks
 * progress in label. The first run sets label to 1 before the scroll call, so a later resume goes
 * straight to checking the result.
 */
package shop.landing

import A.o0_2
import G.D_2
import app.deeplink3.L_2
import ri.B_2

/**
 * Suspend lambda that runs a scroll to item 0 on [ShopLandingController.contentListState].
 */
class LoadContentListContinuation(
    val controller: ShopLandingController,
    completion: Lg.a_2<Any?>?
) : Ng.j(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the scroll starts, 1 once it has been launched; any other value is rejected on
     * resume.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Lg.a_2<*>): Lg.a_2<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadContentListContinuation(this.controller, completion as Lg.a_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as B_2, p2 as Lg.a_2<*>) as LoadContentListContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = Mg.a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel == 0) {
            result.getOrThrow()
            val controller = this.controller
            val contentListState = controller.contentListState
            this.label = 1
            var scrollResult = contentListState.b(o0_2.Default, D_2(contentListState, 0, 0, null), this)
            // Any result other than the suspension marker is replaced by Unit, so Unit is returned
            // whether or not the scroll finished at once.
            if (scrollResult !== coroutineSuspended) {
                scrollResult = Unit
            }
            if (scrollResult === coroutineSuspended) {
                return coroutineSuspended
            }
        } else {
            // A resume in state 1 only rethrows any exception the scroll ended with.
            if (currentLabel != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
        }
        return Unit
    }
}
