// Stand-in for kotlin-reflect's KotlinClassFinder with its findKotlinClass(classId, metadataVersion)
// (kotlin-reflect's KotlinClassFinderKt) under the name app.coordinator.TypedHolder uses.
package app.finders

import app.lookup.ClassRef
import app.metadata.ResolverInfo
import app.names.ClassId

interface KotlinClassFinder {
    fun findKotlinClass(classId: ClassId, metadataVersion: ResolverInfo): ClassRef?
}
