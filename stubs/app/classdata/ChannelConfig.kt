// Stand-in for kotlin-reflect's ClassDataFinder (kotlin.reflect.jvm.internal.impl.serialization
// .deserialization) under the name app.coordinator.TypedHolder implements: the class data of a class id.
package app.classdata

import app.names.ClassId

interface ChannelConfig {
    fun get(classId: ClassId): ErrorInfo?
}
