/*
 * Describes a navigation action to the action_to_loading destination, carrying a title string
 * under "title" and an AccountDestination under "slug". A new Bundle is built on every read of
 * arguments, and equality and hashing combine both fields.
 */
package app.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalin.magic.view.me.AccountDestination
import java.io.Serializable

class ActionToLoading(
    public val title: String,
    public val slug: AccountDestination,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_loading
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The branch depends only on the AccountDestination class, not on the slug value, so
            // every call takes the same path. Parcelable is checked first, so a type implementing
            // both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AccountDestination::class.java)) {
                result.putParcelable("slug", this.slug as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountDestination::class.java)) {
                result.putSerializable("slug", this.slug as Serializable)
            } else {
                // This is thrown when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(AccountDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToLoading) return false
        if (this.title != other.title) return false
        if (this.slug != other.slug) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + (this.slug.hashCode())
        return result
    }

    override fun toString(): String =
        "ActionToLoadingFromMe(title=" + this.title + ", slug=" + this.slug + ")"
}
