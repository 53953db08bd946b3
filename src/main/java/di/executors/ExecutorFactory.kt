/*
 * Resolves an Executor from a container for one of several fixed tokens. Each shared instance in
 * the companion holds a token, and d turns that token into a p_2 key of a qualifier class plus
 * Executor, fetches the matching instance from the container and passes it through E_2.r.
 */
package di.executors

import java.util.concurrent.Executor

import jd.p_2
import ri.E_2

class ExecutorFactory : jd.d_2 {

    @JvmField
    val factoryToken: Int

    constructor(factoryToken: Int) {
        this.factoryToken = factoryToken
    }

    /**
     * Tokens 1, 2 and 3 pick ad.a_2, ad.c_2 and ad.b_2; any other token, including 0 and 4, falls
     * to ad.d_2.
     */
    override fun d(container: ud.b_2): Any = when (factoryToken) {
        CONSTANT_TOKEN_BLOCKING ->
            E_2.r(container.g(p_2(ad.a_2::class.java, Executor::class.java)) as Executor)
        CONSTANT_TOKEN_LIGHTWEIGHT ->
            E_2.r(container.g(p_2(ad.c_2::class.java, Executor::class.java)) as Executor)
        CONSTANT_TOKEN_BACKGROUND ->
            E_2.r(container.g(p_2(ad.b_2::class.java, Executor::class.java)) as Executor)
        else ->
            E_2.r(container.g(p_2(ad.d_2::class.java, Executor::class.java)) as Executor)
    }

    /**
     * Only these five shared instances exist, because the tokens are private.
     */
    companion object {

        private const val CONSTANT_TOKEN_DEFAULT = 0

        private const val CONSTANT_TOKEN_BLOCKING = 1

        private const val CONSTANT_TOKEN_LIGHTWEIGHT = 2

        private const val CONSTANT_TOKEN_BACKGROUND = 3

        private const val CONSTANT_TOKEN_UI = 4

        @JvmField
        val defaultFactory = ExecutorFactory(CONSTANT_TOKEN_DEFAULT)

        @JvmField
        val blockingFactory = ExecutorFactory(CONSTANT_TOKEN_BLOCKING)

        @JvmField
        val lightweightFactory = ExecutorFactory(CONSTANT_TOKEN_LIGHTWEIGHT)

        @JvmField
        val backgroundFactory = ExecutorFactory(CONSTANT_TOKEN_BACKGROUND)

        @JvmField
        val uiFactory = ExecutorFactory(CONSTANT_TOKEN_UI)
    }
}
