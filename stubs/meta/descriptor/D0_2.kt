// Stands in for kotlin-reflect's UtilKt (not served as such) under the obfuscated name
// meta.descriptor.D0_2: j is toJavaClass(classDescriptor). Nothing in the app builds descriptors.
@file:Suppress("ClassName")

package meta.descriptor

object D0_2 {
    @JvmStatic
    fun j(descriptor: lh.f_2): Class<*>? = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** asKCallableImpl: none, kotlin-reflect's own callable objects are not built here. */
    @JvmStatic
    fun a(callable: kotlin.reflect.KCallable<*>): CallableImpl? = null

    /** KCallableImpl: k is its caller. */
    interface CallableImpl {
        fun k(): Caller?
    }

    /** Caller: b is the Java member it calls. */
    interface Caller {
        fun b(): java.lang.reflect.Member?
    }
}
