// Stands in for kotlinx.serialization.json (served) under the obfuscated package Ri, as the copied
// JsonElement serializer's descriptor builds it: i_2 is JsonBuilder, r_2 the library's deferred
// descriptor (its members are those of the descriptor [deferred] gives, asked for on first use), p_2 the
// merged lambda giving JsonObject's (kind 0) or JsonArray's (kind 1) descriptor.
@file:Suppress("ClassName")

package Ri

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

typealias i_2 = kotlinx.serialization.json.JsonBuilder

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class r_2(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original: SerialDescriptor by lazy(deferred)

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

class p_2(@JvmField val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        0 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
