/*
 * Describes a navigation step from the loading screen to the skincare-result screen with a title
 * and a result model. The model goes into the Bundle under "data" as a Parcelable or a
 * Serializable, whichever its class supports, next to the title under "title". Equality and
 * hashing depend on both fields.
 */
package app.zalnoro.loading

import N3.G_2
import android.os.Bundle
import android.os.Parcelable
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import java.io.Serializable

class ActionToSkincareResultFromLoading(
    public val title: String,
    public val `data`: ZalnoRoResultDataModel
) : G_2 {
    override public fun a(): Int = app.shop.R.id.action_loadingFragment_to_skincareResultFragment

    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The choice depends only on the model's declared class, so it is fixed for all reads. A
        // class with neither interface makes every read of `arguments` throw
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSkincareResultFromLoading) return false
        if (title != other.title) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Example: title hash 7 and data hash 2 give 31 * 7 + 2 = 219.
        result = 31 * result + (data.hashCode())
        return result
    }

    override fun toString(): String {
        return "ActionToSkincareResultFromLoading(title=$title, data=$data)"
    }
}
