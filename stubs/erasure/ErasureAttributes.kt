// Stand-in for kotlin-reflect's ErasureTypeAttributes under the alias package erasure: the type to
// fall back on and the type parameters already being erased.
package erasure

import descriptors.TypeParameterRef
import types.SimpleTypeRef

class ErasureAttributes(
    @JvmField val defaultType: SimpleTypeRef?,
    @JvmField val visitedTypeParameters: Set<TypeParameterRef>?,
)
