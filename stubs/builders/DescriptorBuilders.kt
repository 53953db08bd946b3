// Stands in for kotlinx.serialization's buildSerialDescriptor under the name builders.DescriptorBuilders.build:
// a descriptor of the name and kind, with the elements the builder action adds.
package builders

import descriptors.Descriptor
import descriptors.ElementsDescriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(serialName: String, kind: Any, typeParameters: Array<Descriptor>, builder: (ElementsDescriptor) -> Unit): Descriptor =
        ElementsDescriptor(serialName, kind).also(builder)
}
