// Stands in for pieces of Kotlin's standard library (package kotlin) under the obfuscated package Ig:
// lazy() and its thread-safety modes, Lazy, the exceptions thrown by when-branches and TODOs, and
// Result's failure box. Each hands on to the real one.
@file:Suppress("ClassName")

package Ig

/** LazyKt: a(mode, initializer) is lazy(mode, initializer), b(initializer) lazy(initializer). */
object o_2 {
    @JvmStatic
    fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): m_2<T> = m_2(lazy(mode, initializer))

    @JvmStatic
    fun <T> b(initializer: () -> T): m_2<T> = m_2(lazy(initializer))
}

/** The Lazy that o_2 returns; Java callers cast to it and call getValue(). */
class m_2<out T>(private val lazy: Lazy<T>) : Lazy<T> by lazy

/** Lazy, as Kotlin callers hold it. */
typealias y_2 = Lazy<*>

/** LazyThreadSafetyMode, as Java callers name its constants. */
object p_2 {
    @JvmField
    val SYNCHRONIZED: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED

    @JvmField
    val PUBLICATION: LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION

    @JvmField
    val NONE: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE
}

/** NoWhenBranchMatchedException (the int is the merged class's kind). */
class q_2(@Suppress("UNUSED_PARAMETER") kind: Int = 0) : NoWhenBranchMatchedException()

/** NotImplementedError */
typealias r_2 = NotImplementedError

/** Result.Failure: the box a failed Result holds its exception in. */
class u_2(@JvmField val exception: Throwable) : java.io.Serializable {
    /** The exception, by its obfuscated name. */
    val a: Throwable get() = exception

    override fun equals(other: Any?): Boolean = other is u_2 && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
