// Stands in for kotlinx.serialization-json's element-name map helpers (JsonNamesMap, internal to the library)
// under the name naming.ElementNames: validate is the naming-strategy check (no strategy is set here, so
// nothing to check), put adds a name for an element and throws when the name is already another element's.
package naming

import descriptors.Descriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object ElementNames {
    @JvmStatic
    fun validate(descriptor: Descriptor, json: Json) {}

    @JvmStatic
    fun put(names: MutableMap<String, Int>, descriptor: Descriptor, name: String, index: Int) {
        val other = names[name]
        if (other != null && other != index) {
            throw SerializationException("The name '$name' of element ${descriptor.elementName(index)} is already a name of element ${descriptor.elementName(other)}")
        }
        names[name] = index
    }
}
