// Stand-in for kotlin-reflect's DeserializedClassDescriptor (its context and components) and
// DeserializedAnnotations (annotations computed on first use).
package deserialized

class DeserializationContext(@JvmField val components: Any?)

open class DeserializedClass(@JvmField val context: DeserializationContext)

class LazyAnnotations(@JvmField val storageManager: Any?, compute: () -> Any?) {
    val annotations: Any? by lazy(compute)
}
