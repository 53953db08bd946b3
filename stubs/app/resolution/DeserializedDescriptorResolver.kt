// Stand-in for kotlin-reflect's DeserializedDescriptorResolver under the name app.coordinator.TypedHolder
// uses: its components' configuration and resolveClass (readClassData) of a found class.
package app.resolution

import app.classdata.ErrorInfo
import app.lookup.ClassRef

interface DeserializedDescriptorResolver {
    fun getComponents(): Components

    fun resolveClass(ref: ClassRef): ErrorInfo?

    interface Components {
        val configuration: Any?
    }
}
