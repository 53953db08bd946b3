/*
 * Navigation directions to the legal destination; each read of arguments builds a new Bundle
 * holding title, link and name.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToLegal(val title: String, val link: String, val name: String) : NavDirections {
    override val actionId: Int get() {return R.id.action_toLegal}
    override val arguments: Bundle get() { return Bundle().apply { putString("title", title); putString("link", link); putString("name", name) } }
}
