// Stands in for Kotlin metadata's protobuf tables (kotlin-reflect, served:
// kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf) under the names the code uses: StringTable and a
// qualified name's Kind are the served classes; QualifiedNameTable lists the served table's qualified
// names (kotlin-reflect's copy has no list getter).
package metadata.proto

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

typealias StringTable = ProtoBuf.StringTable
typealias QualifiedNameKind = ProtoBuf.QualifiedNameTable.QualifiedName.Kind

class QualifiedNameTable(val qualifiedNameList: List<ProtoBuf.QualifiedNameTable.QualifiedName>) {
    constructor(table: ProtoBuf.QualifiedNameTable) :
        this(List(table.qualifiedNameCount) { table.getQualifiedName(it) })
}
