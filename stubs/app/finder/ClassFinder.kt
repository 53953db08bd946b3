// Stand-in for kotlin-reflect's ClassDataFinder and ClassData (app.finder.ClassFinder, app.finder.ClassEntry).
package app.finder

import app.metadata.VersionInfo
import app.names.ClassKey
import app.names.NameResolver
import app.params.ParamsPart
import app.proto.ClassProto

interface ClassFinder {
    fun findClass(classId: ClassKey): ClassEntry?
}

data class ClassEntry(
    val nameResolver: NameResolver,
    val classProto: ClassProto,
    val metadataVersion: VersionInfo,
    val sourceElement: ParamsPart,
)
