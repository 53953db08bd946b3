// Stand-in for kotlin-reflect's TypeUtilsKt.replaceArgumentsWithStarProjections under the alias
// package typeutil.
package typeutil

import types.SimpleTypeRef
import types.StarProjectionRef
import types.UnwrappedTypeRef

object TypeHelpers {
    @JvmStatic
    fun replaceArgumentsWithStars(type: SimpleTypeRef): UnwrappedTypeRef? {
        val parameters = type.getConstructor().getParameters()
        // Only an empty parameter list returns the type unchanged here; kotlin-reflect also
        // returns it unchanged when the constructor has no declaration descriptor.
        if (parameters.isEmpty()) return type
        return SimpleTypeRef(type.getConstructor(), parameters.map { StarProjectionRef(it) })
    }
}
