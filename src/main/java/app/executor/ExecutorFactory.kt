/*
 * Turns a qualifier-tagged Executor from the component host into a coroutine dispatcher, with the
 * kind code choosing which qualifier to look up. The companion holds one shared instance per code,
 * so callers pass a constant such as BLOCKING rather than building their own.
 */
package app.executor

import components.InstanceFactory
import components.QualifiedKey
import concurrency.CoroutineLauncher
import host.MagicComponentHost
import java.util.concurrent.Executor
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lite
import qualifiers.Ui

class ExecutorFactory : InstanceFactory {
    /**
     * Qualifier selector fixed at construction: 1 is Blocking, 2 is Lite, 3 is Background, and
     * every other value is Ui.
     */
    val kind: Int

    public constructor(i: Int) {
        kind = i
    }

    override fun create(container: MagicComponentHost): Any {
        when (kind) {
            1 -> {
                val executor = container.get(QualifiedKey(Blocking::class.java, Executor::class.java))
                return CoroutineLauncher.dispatcherOf(executor as Executor)
            }
            2 -> {
                val executor = container.get(QualifiedKey(Lite::class.java, Executor::class.java))
                return CoroutineLauncher.dispatcherOf(executor as Executor)
            }
            3 -> {
                val executor = container.get(QualifiedKey(Background::class.java, Executor::class.java))
                return CoroutineLauncher.dispatcherOf(executor as Executor)
            }
            else -> {
                // Codes 0 and 4 both land here, so DEFAULT and UI yield dispatchers over the same
                // Ui executor.
                val executor = container.get(QualifiedKey(Ui::class.java, Executor::class.java))
                return CoroutineLauncher.dispatcherOf(executor as Executor)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = ExecutorFactory(0)

        @JvmField
        val BLOCKING = ExecutorFactory(1)

        @JvmField
        val LITE = ExecutorFactory(2)

        @JvmField
        val BACKGROUND = ExecutorFactory(3)

        @JvmField
        val UI = ExecutorFactory(4)
    }
}
