/*
 * Describes a navigation action to the action_to_manageNotification destination, carrying only a
 * title string under the "title" key. A new Bundle is built each time arguments is read.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToManageNotification(
    public val title: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_manageNotification

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }

    /**
     * Two actions are equal exactly when their titles are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToManageNotification) return false
        if (this.title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return this.title.hashCode()
    }

    override fun toString(): String =
        "ActionToManageNotificationFromMe(title=" + this.title + ")"
}
