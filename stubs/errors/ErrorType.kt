// Stand-in for kotlin-reflect's ErrorType under the alias package errors: a type that could not be
// computed, with the reason.
package errors

import types.SimpleTypeRef
import types.TypeConstructorRef

class ErrorType(@JvmField val debugMessage: String) : SimpleTypeRef(TypeConstructorRef(null)) {
    override fun toString(): String = debugMessage
}
