// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose member of
// Uc.b_2 (w dimensionResource, in dp), and kotlin-reflect's type mapping (G). Its other members
// belong elsewhere.
package Uc

import androidx.compose.runtime.Composer
import kotlinx.serialization.serializerOrNull
import androidx.compose.ui.node.DecompiledUi

object b_2 {
    /** dimensionResource(id).value */
    @JvmStatic
    fun w(composer: Composer, id: Int): Float = DecompiledUi.dimension(id)

    /** kotlin-reflect's mapType(type, factory, mode): no descriptors are built here. */
    @JvmStatic
    fun G(type: ai.x_2, factory: Ch.u_2, mode: ki.c_2): Any =
        throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** Ktor's URLBuilder.encodedPath = path */
    @JvmStatic
    fun R(builder: bg.B_2, path: String) {
        builder.encodedPath = path
    }

    /** Ktor's serializerOrNull(module, type): the module's serializer of a generic type, if any. */
    @JvmStatic
    fun N(module: kotlinx.serialization.modules.SerializersModule, type: kotlin.reflect.KType): kotlinx.serialization.KSerializer<*>? =
        module.serializerOrNull(type)

    /** kotlinx.serialization's KClass.serializer(): the class's own serializer. */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun M(kClass: kotlin.reflect.KClass<*>): kotlinx.serialization.KSerializer<*> = kotlinx.serialization.serializer(kClass.java as java.lang.reflect.Type)
}
