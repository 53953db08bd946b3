// Stands in for Kotlin metadata's protobuf tables (kotlin-reflect, served:
// kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf) under the names the code uses: StringTable,
// QualifiedNameTable and a qualified name's Kind.
package metadata.proto

typealias StringTable = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable
typealias QualifiedNameTable = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
typealias QualifiedNameKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind
