// Stands in for kotlin-reflect's TypeDeserializer and MemberDeserializer
// (kotlin.reflect.jvm.internal.impl.serialization.deserialization) under the names the code uses
// (app.deserialization): the served classes take kotlin-reflect's DeserializationContext, while the
// copied context (app.binding.EventDispatcher) hands itself over, so c is typed Any here. Only their
// construction is called.
package app.deserialization

class TypeDeserializer(
    @JvmField val c: Any,
    @JvmField val parent: TypeDeserializer?,
    @JvmField val typeParameterProtos: List<*>,
    @JvmField val debugName: String,
    @JvmField val containerPresentableName: String,
) {
    override fun toString(): String = debugName + if (parent == null) "" else ". Child of " + parent.debugName
}

class MemberDeserializer(@JvmField val c: Any)
