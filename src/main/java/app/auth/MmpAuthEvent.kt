/*
 * Wraps a login type in an event whose equality, hash code and text all depend only on that type.
 */
package app.auth

class MmpAuthEvent(val type: LoginType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MmpAuthEvent) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "MMPAuthEvent(type=$type)"
    }

}
