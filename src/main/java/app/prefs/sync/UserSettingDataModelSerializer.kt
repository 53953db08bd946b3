// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs.sync

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for UserSettingDataModel with one optional Boolean, modeInternalContent,
 * under the serial name given in the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object UserSettingDataModelSerializer : GeneratedSerializer<UserSettingDataModel> {
    /**
     * One element at index 0, marked optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elvalin.magic.data.UserSettingDataModel", this, 1).apply {
            addElement("modeInternalContent", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun serialize(
        encoder: Encoder,
        value: UserSettingDataModel
    ) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // False is the default, so it is written only when the format asks for defaults or the
        // value is true; otherwise false is left out.
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || value.modeInternalContent) {
            output.encodeBooleanElement(descriptor, 0, value.modeInternalContent)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserSettingDataModel {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var seenItem0 = 0
        var item0 = false
        loop@ while (true) {
            // Reads indices until DECODE_DONE; index 0 stores the value and marks it seen, and any
            // other index throws UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    item0 = input.decodeBooleanElement(descriptor, 0)
                    seenItem0 = 1
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // When the field never appeared, the two-argument constructor builds the model; otherwise
        // the decoded value goes to the one-argument constructor.
        return if (seenItem0 == 0) {
            UserSettingDataModel(0, false)
        } else {
            UserSettingDataModel(item0)
        }
    }

    /**
     * The model has no type parameters, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
