// Stands in for Moshi's Moshi.Builder (served; final) under the obfuscated name qd.n_2 the app's Moshi
// set-up calls: b(adapter) is add(Object), c(factory) add(Factory), a(type, adapter) add(Type,
// JsonAdapter), the field a the builder's factory list. Each call goes to a real Moshi.Builder.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package qd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class n_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = Moshi.Builder()

    /** The builder's own factory list: what is added here comes after the factories added before. */
    @JvmField
    val a: MutableList<JsonAdapter.Factory> =
        Moshi.Builder::class.java.getDeclaredField("factories").apply { isAccessible = true }
            .get(builder) as MutableList<JsonAdapter.Factory>

    fun b(adapter: Any): n_2 = apply { builder.add(adapter) }

    fun c(factory: JsonAdapter.Factory): n_2 = apply { builder.add(factory) }

    fun <T> a(type: Type, jsonAdapter: JsonAdapter<T>): n_2 = apply { builder.add(type, jsonAdapter) }

    fun build(): Moshi = builder.build()
}
