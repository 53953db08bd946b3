// Stand-in for Play services' Tasks factory under the names the code uses (ob.TaskFactory, ob.e_2).
package ob

import com.google.android.gms.tasks.TaskImplementation

object TaskFactory {
    @JvmStatic
    fun forResult(result: Any?): TaskImplementation<Any?> = TaskImplementation<Any?>().also { it.trySetResult(result) }

    /** forResult under its obfuscated name (ob.e_2.c0). */
    @JvmStatic
    fun <T> c0(result: T): TaskImplementation<T> = TaskImplementation<T>().also { it.trySetResult(result) }

    @JvmStatic
    fun forException(e: Exception): TaskImplementation<Any?> = TaskImplementation<Any?>().also { it.trySetException(e) }

    /**
     * Navigation's navOptions(builder) under the merged name ob.e_2.p0 (added by the function4 helper):
     * the options the builder sets on a NavOptionsBuilder.
     */
    @JvmStatic
    fun p0(optionsBuilder: Function1<Any?, Unit>): androidx.navigation.NavOptions =
        androidx.navigation.navOptions { optionsBuilder(this) }
}

typealias e_2 = TaskFactory
