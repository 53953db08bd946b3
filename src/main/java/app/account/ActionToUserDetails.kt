/*
 * Describes a navigation action to the action_to_userDetails destination whose only argument is
 * the title string under "title". Equality, hashing and toString all depend on that title alone,
 * so actions with the same title compare equal and hash alike.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToUserDetails(
    public val title: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_userDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToUserDetails) return false
        if (this.title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return this.title.hashCode()
    }

    override fun toString(): String =
        "ActionToUserDetailsFromMe(title=" + this.title + ")"
}
