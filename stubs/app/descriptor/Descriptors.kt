// Stands in for kotlinx.serialization's descriptor model (served as kotlinx.serialization.descriptors)
// under the names the merged class app.functions.SwitchFunction0 uses: Descriptor is SerialDescriptor,
// PolymorphicKinds.open PolymorphicKind.OPEN, StructureKinds.objectKind StructureKind.OBJECT;
// ContextDescriptor (kotlinx's private descriptor withContext(kClass) makes) and DescriptorImpl
// (kotlinx's internal SerialDescriptorImpl, by its type parameters) are kept here as the code names them.
package app.descriptor

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlin.reflect.KClass

typealias Descriptor = SerialDescriptor

object PolymorphicKinds {
    @JvmField val open: PolymorphicKind = PolymorphicKind.OPEN
}

object StructureKinds {
    @JvmField val objectKind: StructureKind = StructureKind.OBJECT
}

/** [original] tied to the class it describes: its name carries the class's simple name. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ContextDescriptor(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

/** A descriptor built by buildSerialDescriptor, with the descriptors of its type parameters. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface DescriptorImpl : SerialDescriptor {
    val typeParameters: Array<SerialDescriptor>
}
