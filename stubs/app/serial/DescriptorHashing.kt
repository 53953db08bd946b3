// Stands in for kotlinx.serialization's internal descriptor helpers (served, but internal) under the
// names app.functions.SwitchFunction0 uses: DescriptorHashing.hashCodeOf is hashCodeImpl (the serial
// name, the type parameters, then the element names and kinds); UnitElementsAction is the Unit object
// serializer's builder block, which sets no annotations for Unit.
package app.serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object DescriptorHashing {
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}

class UnitElementsAction(@JvmField val kind: Int, @JvmField val serializer: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
