/*
 * Navigation directions to the action_to_web destination, carrying a title and a link. The
 * arguments bundle is rebuilt on each read under the keys "title" and "link". Equality and hashing
 * both use the two fields, so instances with the same title and link compare equal.
 */
package app.alvevex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionToWeb(
	val title: String,
	val link: String
) : NavDirections {

	override val actionId: Int get() {
		return R.id.action_to_web
	}

	override val arguments: Bundle get() {
		val result = Bundle()
		result.putString("title", this.title)
		result.putString("link", this.link)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other !is ActionToWeb) return false
		if (title != other.title) return false
		if (link != other.link) return false
		return true
	}

	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + link.hashCode()
		return result
	}

	override fun toString(): String {
		return "ActionToWeb(title=" + title + ", " +
				"link=" + link + ")"
	}
}
