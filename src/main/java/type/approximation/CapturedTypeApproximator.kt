/*
 * Substitutes each captured type constructor with its captured argument, turning a wildcard into
 * an out-projection of its type; any other key returns null.
 */
package type.approximation

import captured.CapturedConstructor
import types.SimpleTypeArgument
import types.TypeArgument
import types.TypeKey
import types.TypeKeySubstitution
import types.TypeVariance

internal class CapturedTypeApproximator : TypeKeySubstitution() {
    override fun substitute(key: TypeKey): TypeArgument? {
        if (key !is CapturedConstructor) {
            return null
        }
        // A wildcard argument is replaced by an out-projection of its type
        if (key.argument().isWildcard()) {
            return SimpleTypeArgument(key.argument().type(), TypeVariance.OUT_VARIANCE)
        }
        // A non-wildcard argument is returned unchanged, keeping its own variance.
        return key.argument()
    }
}
