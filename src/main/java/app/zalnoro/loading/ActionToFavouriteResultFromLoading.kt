/*
 * Describes a navigation step from the loading screen to the favourite-result screen, carrying a
 * title and a result model. `arguments` writes the title under "title" and the model under "data".
 * It picks `putParcelable` or `putSerializable` according to which interface the model's class
 * implements. Equality and hashing combine both fields.
 */
package app.zalnoro.loading

import N3.G_2
import android.os.Bundle
import android.os.Parcelable
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import java.io.Serializable

class ActionToFavouriteResultFromLoading(
    public val title: String,
    public val `data`: ZalnoRoResultDataModel
) : G_2 {
    override public fun a(): Int = app.shop.R.id.action_loadingFragment_to_favouriteResultFragment

    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The test is on the declared class, not the instance, so every read takes the same
        // branch. Parcelable wins when the class implements both. If it implements neither, the
        // getter throws UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ZalnoRoResultDataModel::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZalnoRoResultDataModel::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(ZalnoRoResultDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToFavouriteResultFromLoading) return false
        if (title != other.title) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines the two hashes as 31 times the title hash plus the data hash, so actions that
        // are equal by `equals` also share a hash.
        result = 31 * result + (data.hashCode())
        return result
    }

    override fun toString(): String {
        return "ActionToFavouriteResultFromLoading(title=$title, data=$data)"
    }
}
