// Stands in for kotlinx.serialization serializer internals under the names app.braze.actions.DeferredBrazeCall
// uses: BaseClassSerializer is the served PolymorphicSerializer, EnumValuesSerializer the library's internal
// EnumSerializer (its entries and the descriptor given to it, if any), SerializerBuildAction(serializer, 0) the
// polymorphic serializer's descriptor builder (its "type" and "value" elements).
package serializers

import descriptors.Descriptor
import descriptors.ElementsDescriptor

typealias BaseClassSerializer = kotlinx.serialization.PolymorphicSerializer<*>

class EnumValuesSerializer(val values: Array<out Enum<*>>, val explicitDescriptor: Descriptor? = null)

class SerializerBuildAction(val serializer: BaseClassSerializer, val kind: Int) : (ElementsDescriptor) -> Unit {
    override fun invoke(builder: ElementsDescriptor) {
        builder.addElement("type", false)
        builder.addElement("value", false)
    }
}
