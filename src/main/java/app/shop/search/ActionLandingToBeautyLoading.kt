/*
 * Carries the navigation action from the landing screen to the beauty loading destination, packing
 * a title and an AccountDestination into the Bundle that the navigation component passes on.
 * Equality and hash cover both fields, so two instances with the same values count as the same
 * directions.
 */
package app.shop.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalin.magic.R
import com.elvalin.magic.view.me.AccountDestination
import java.io.Serializable

class ActionLandingToBeautyLoading(
    public val title: String,
    public val slug: AccountDestination
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_landing_to_beautyLoading

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The test is made on the declared class, not on the value at hand, so every call
            // takes the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as a Parcelable under the key "slug".
            if (Parcelable::class.java.isAssignableFrom(AccountDestination::class.java)) {
                result.putParcelable("slug", this.slug as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountDestination::class.java)) {
                result.putSerializable("slug", this.slug as Serializable)
            } else {
                throw UnsupportedOperationException(AccountDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLandingToBeautyLoading) return false
        if (this.title != other.title) return false
        if (this.slug != other.slug) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + (this.slug.hashCode())
        return result
    }

    public override fun toString(): String = "ActionLandingToBeautyLoadingFragment(title=${title}, slug=${slug})"
}
