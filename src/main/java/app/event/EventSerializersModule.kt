/*
 * Registers BeautyCreatorEvent subtypes for polymorphic kotlinx serialization. The two add-to-bag
 * events are matched by their serial names.
 */
package app.event

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

object EventSerializersModule {
    val serializersModule = SerializersModule {
        polymorphic(BeautyCreatorEvent::class) {
            subclass(AddToBagEvent.serializer())
            subclass(AddAllToBagEvent.serializer())
            // The lambda ignores the type name it receives, so any unknown event decodes as a
            // default event instead of failing.
            defaultDeserializer { BeautyCreatorEventDefault.serializer() }
        }
    }
}
