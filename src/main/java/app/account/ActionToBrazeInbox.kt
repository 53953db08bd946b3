/*
 * Describes a navigation action to the destination registered as R.id.action_to_brazeInbox,
 * carrying one string under the "id" argument key. Equality and hashing depend only on that id, so
 * two actions built with the same id are interchangeable.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToBrazeInbox(
    public val id: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_brazeInbox
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBrazeInbox) return false
        if (this.id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    override fun toString(): String = "ActionToBrazeInboxFromMe(id=" + this.id + ")"
}
