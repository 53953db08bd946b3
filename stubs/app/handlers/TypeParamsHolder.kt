// Stands in for kotlinx.serialization's internal KClass.isInterface (the check before a polymorphic
// serializer is made for a class with none registered) under the name app.handlers.TypeParamsHolder.
package app.handlers

import kotlin.reflect.KClass

object TypeParamsHolder {
    @JvmStatic
    fun isPolymorphic(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
