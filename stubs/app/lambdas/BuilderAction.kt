// Stands in for the merged descriptor-builder lambda of kotlinx.serialization (served; the lambdas are
// its synthetic classes) under the name app.lambdas.BuilderAction (kind, serializer); only kind 18 is
// named in the tree: PolymorphicSerializer's descriptor, a "type" string element and a contextual
// "value" element named after the base class.
package app.lambdas

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class BuilderAction(@JvmField val kind: Int, @JvmField val captured: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val serializer = captured as PolymorphicSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
        )
    }
}
