/*
 * Navigation action holding a title and a result model. arguments packs both into a fresh Bundle
 * under the keys title and data, and a returns the action id. equals and hashCode use both fields.
 */
package app.navigation.args

import N3.G_2
import android.os.Bundle
import android.os.Parcelable
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import java.io.Serializable

public class ActionToFavouriteResultFromSelect(
    public val title: String,
    public val `data`: ZalnoRoResultDataModel,
) : G_2 {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The test looks at the declared class, not the instance. Parcelable is tried before
        // Serializable, and if neither applies, every read of arguments throws
        // UnsupportedOperationException.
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

    public override fun a(): Int = R.id.actionToFavouriteResultFromSelect

    public override fun equals(other: Any?): Boolean {
        if (other !is ActionToFavouriteResultFromSelect) return false
        return if (this.title != other.title) {
            false
        } else if (this.`data` != other.`data`) {
            false
        } else {
            true
        }
    }

    public override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines the same two fields that equals compares, using the factor 31, so equal actions
        // hash alike.
        result = 31 * result + data.hashCode()
        return result
    }

    public override fun toString(): String = "ActionToFavouriteResultFromSelect(title=$title, " +
            "data=$data)"
}
