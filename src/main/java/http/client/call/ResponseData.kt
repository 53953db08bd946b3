package http.client.call

import kotlin.coroutines.CoroutineContext

/**
 * A response of [call] whose content comes from [block] and whose headers are [headers]; everything
 * else is taken from [origin].
 */
internal class ResponseData(
    private val call: ResponseCall,
    private val block: () -> io.ktor.utils.io.n_2,
    private val origin: Yf.b_2,
    private val headers: bg.n_2
) : Yf.b_2() {
    /**
     * The response shares the origin's coroutine context, so it is cancelled along with it.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override fun a(): bg.n_2 = headers

    override fun b(): Jf.c_2 = call

    /**
     * block runs again on every call, because the content is not cached here.
     */
    override fun c(): io.ktor.utils.io.n_2 = block()

    override fun d(): tg.d_2 = origin.d()

    override fun e(): tg.d_2 = origin.e()

    override fun f(): bg.w_2 = origin.f()

    override fun g(): bg.v_2 = origin.g()
}
