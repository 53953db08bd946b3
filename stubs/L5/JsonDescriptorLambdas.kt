// Stands in for the obfuscated merged lambda class L5.g_2 of the copied kotlinx.serialization.json code
// (served): kinds 27, 28 and 29 give the descriptors of JsonPrimitive, JsonNull and JsonLiteral.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L5

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

class g_2(@JvmField val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        27 -> JsonPrimitive.serializer().descriptor
        28 -> JsonNull.serializer().descriptor
        29 -> kotlinx.serialization.json.JsonLiteralSerializer.descriptor
        else -> throw IllegalArgumentException("L5.g_2 kind $kind")
    }
}
