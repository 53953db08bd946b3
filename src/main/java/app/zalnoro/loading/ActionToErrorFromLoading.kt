/*
 * Describes one navigation step from the loading screen to the error screen, carrying only a
 * title. `a()` returns the action's resource id, and `arguments` packs the title under the key
 * "title". Equality, hashing and `toString` all depend on that title alone, so two instances with
 * the same title are interchangeable.
 */
package app.zalnoro.loading

import N3.G_2
import android.os.Bundle

class ActionToErrorFromLoading(
    public val title: String
) : G_2 {
    override public fun a(): Int = app.shop.R.id.action_loadingFragment_to_errorFragment

    /**
     * A new Bundle is built on every read, so changing one result does not affect the next read.
     */
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToErrorFromLoading) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToErrorFromLoading(title=$title)"
    }
}
