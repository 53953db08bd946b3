// Stands in for kotlinx.serialization's SerialDescriptor and two of its kinds under the names the merged
// lambda class app.braze.actions.DeferredBrazeCall calls them by: Descriptor (kind, element count, element
// names and annotations), EnumKind (SerialKind.ENUM), OpenKind (PolymorphicKind.OPEN); ElementsDescriptor is
// a descriptor with the elements added to it (what its builder makes).
package descriptors

interface Descriptor {
    fun kind(): Any
    fun elementCount(): Int
    fun elementName(index: Int): String
    fun elementAnnotations(index: Int): List<Annotation>
}

object EnumKind

object OpenKind

open class ElementsDescriptor(val serialName: String, private val kind: Any) : Descriptor {
    private val names = ArrayList<String>()

    override fun kind(): Any = kind
    override fun elementCount(): Int = names.size
    override fun elementName(index: Int): String = names[index]
    override fun elementAnnotations(index: Int): List<Annotation> = emptyList()

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
    }
}
