// Stands in for kotlinx.serialization.json's tree encoder (AbstractJsonTreeEncoder, internal in the
// served library) under the obfuscated name Si.w_2: a is its tag stack, M(key, element) puts an
// element under the current key.
@file:Suppress("ClassName")

package Si

import kotlinx.serialization.json.JsonElement

abstract class w_2 {
    @JvmField
    val a: ArrayList<String> = ArrayList()

    abstract fun M(key: String, element: JsonElement)
}
