// Stands in for kotlinx.serialization's core names (served) under the obfuscated package Mi: d_2 is
// KSerializer, l_2 @Serializable, k_2 @SerialName, q_2 UnknownFieldException.
@file:Suppress("ClassName")

package Mi

typealias d_2<T> = kotlinx.serialization.KSerializer<T>
typealias l_2 = kotlinx.serialization.Serializable
typealias k_2 = kotlinx.serialization.SerialName

/** UnknownFieldException (internal in the library): an element index the serializer does not know. */
class q_2(index: Int) : kotlinx.serialization.SerializationException("An unknown field for index $index")
