/*
 * Tests whether a resolved type's key is a captured type constructor.
 */
package type.approximation

import captured.CapturedConstructor
import types.ResolvedType

internal object CapturedTypePredicate : Function1<ResolvedType, Boolean> {
    override fun invoke(type: ResolvedType): Boolean {
        return type.typeKey() is CapturedConstructor
    }

}
