// Stands in for kotlinx.serialization's serializer lookup by class (served; KClass.serializerOrNull)
// under the name lookup.SerializerLookup.
package lookup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object SerializerLookup {
    @JvmStatic
    fun serializerOrNull(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
