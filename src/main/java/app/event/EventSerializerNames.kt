package app.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/** The serializer the plugin gives [AddAllToBagEvent], under the name the compiled code uses. */
object AddAllToBagEventSerializer : KSerializer<AddAllToBagEvent> by AddAllToBagEvent.serializer()

/** The serializer the plugin gives [BeautyCreatorEventDefault], under the name the compiled code uses. */
object BeautyCreatorEventDefaultSerializer : KSerializer<BeautyCreatorEventDefault> by BeautyCreatorEventDefault.serializer()

/** The class annotation of [BeautyCreatorEvent]: its kind is read from the "message" field. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun MessageDiscriminator(): Annotation = JsonClassDiscriminator("message")
