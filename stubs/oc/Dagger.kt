// Stands in for Dagger's runtime (served as dagger, but the decompiled code names its pieces by
// obfuscated names): oc.c_2 is javax.inject.Provider (b is get), oc.b_2.a DoubleCheck.provider, a
// provider that asks the one it wraps once and then keeps the answer.
@file:Suppress("ClassName")

package oc

fun interface c_2<T> {
    fun b(): T
}

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(delegate: Any?): c_2<Any?> {
        if (delegate is DoubleCheck) return delegate
        return DoubleCheck(delegate as c_2<Any?>)
    }

    private class DoubleCheck(private var delegate: c_2<Any?>?) : c_2<Any?> {
        @Volatile
        private var instance: Any? = UNINITIALIZED

        override fun b(): Any? {
            var result = instance
            if (result === UNINITIALIZED) {
                synchronized(this) {
                    result = instance
                    if (result === UNINITIALIZED) {
                        result = delegate!!.b()
                        instance = result
                        delegate = null
                    }
                }
            }
            return result
        }
    }

    private val UNINITIALIZED = Any()
}
