// Stands in for kotlinx.serialization's PolymorphicSerializer (served) made for an interface, under
// the name serialization.InterfaceSerializer.
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "FunctionName")
fun InterfaceSerializer(baseClass: KClass<*>): KSerializer<*> = PolymorphicSerializer(baseClass as KClass<Any>)
