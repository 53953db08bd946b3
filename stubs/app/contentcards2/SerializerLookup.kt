// Stands in for kotlinx.serialization's parametrized-serializer lookup (SerializersKt's internal
// serializersForParameters and parametrizedSerializerOrNull, the nullable cache's .nullable, the
// empty module and the element-classifier lambda) under the names the merged lambda class
// app.contentcards2.CardFunction2 uses; each hands on to the served library's public API.
package app.contentcards2

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

object SerializerModules {
    @JvmField val EMPTY: SerializersModule = EmptySerializersModule()
}

object AppHelpers {
    /** serializersForParameters: a serializer for each type, or null when one is missing and [failOnMissing] is false. */
    fun filterTypes(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        types.map { type ->
            if (failOnMissing) module.serializer(type as KType) else module.serializerOrNull(type as KType) ?: return null
        }

    /** parametrizedSerializerOrNull: the serializer of [clazz] with [serializers] for its type arguments, or null. */
    @Suppress("UNCHECKED_CAST")
    fun findMatch(clazz: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> Any?): KSerializer<Any?>? {
        if (clazz == Array::class) {
            return ArraySerializer(elementClassifier() as KClass<Any>, serializers[0]) as KSerializer<Any?>
        }
        return try {
            EmptySerializersModule().serializer(clazz, serializers, false)
        } catch (e: SerializationException) {
            null
        }
    }
}

object BuiltinSerializers {
    /** The serializer that also takes null. */
    @Suppress("UNCHECKED_CAST")
    fun serializer(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}

/** The element classifier of an array's serializer: kinds 5 and 6 give the first type argument's classifier. */
class TypeClassifierFunction(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = ((value as List<*>)[0] as KType).classifier
}
