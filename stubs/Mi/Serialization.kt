// Stands in for kotlinx.serialization's core names (served) under the obfuscated package Mi: d_2 is
// KSerializer, l_2 @Serializable, k_2 @SerialName, q_2 UnknownFieldException.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_SUPER_CLASS")

package Mi

typealias d_2<T> = kotlinx.serialization.KSerializer<T>
typealias l_2 = kotlinx.serialization.Serializable
typealias k_2 = kotlinx.serialization.SerialName
typealias q_2 = kotlinx.serialization.UnknownFieldException
