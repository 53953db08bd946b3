// Stands in for kotlinx.serialization's SealedClassSerializer constructor with class annotations
// (internal in the served jar) under the obfuscated name Mi.i_2. The base class's own plugin-made
// serializer is built from exactly these arguments, so it serves when its serial name matches;
// otherwise the public constructor (without the annotations) builds one.
@file:Suppress("FunctionName")

package Mi

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T : Any> i_2(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<out KClass<out T>>,
    subclassSerializers: Array<out KSerializer<out T>>,
    classAnnotations: Array<out Annotation>,
): KSerializer<T> {
    val own = baseClass.serializerOrNull()
    if (own != null && own.descriptor.serialName == serialName) return own
    return SealedClassSerializer(
        serialName, baseClass, subclasses as Array<KClass<out T>>, subclassSerializers as Array<KSerializer<out T>>
    )
}
