// Stands in for kotlin-reflect's CapturedTypeConstructor(Impl) under the name the copied captured-type
// approximation (type.approximation) uses: the constructor of a captured type, holding the projection
// it captured (argument()).
package captured

import types.TypeConstructorRef
import types.TypeProjectionRef

class CapturedConstructor(private val projection: TypeProjectionRef) : TypeConstructorRef(null) {
    fun argument(): TypeProjectionRef = projection
}
