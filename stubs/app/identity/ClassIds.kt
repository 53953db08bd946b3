// Stand-in for kotlin-reflect's ReflectClassUtil classId (the ClassId of a java.lang.Class), under
// the name app.coordinator.TypedHolder calls. Declared only (external): it is kotlin-reflect's own
// class lookup, which no job of the app reaches.
package app.identity

import app.names.ClassId

object ClassIds {
    @JvmStatic
    external fun classIdOf(klass: Class<*>): ClassId
}
