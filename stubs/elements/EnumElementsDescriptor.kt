// Stands in for kotlinx.serialization's EnumDescriptor (internal to the library) under the name
// elements.EnumElementsDescriptor: an enum's descriptor, one element per entry added.
package elements

import descriptors.ElementsDescriptor
import descriptors.EnumKind

class EnumElementsDescriptor(name: String, val elementsCount: Int) : ElementsDescriptor(name, EnumKind)
