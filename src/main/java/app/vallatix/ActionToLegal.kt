/*
 * Navigation directions for the legal destination; each read of arguments builds a new Bundle
 * holding title, link and name as strings under keys equal to the property names.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToLegal(
    private val title: String,
    private val link: String,
    private val name: String) : NavDirections {
    override val actionId = R.id.action_to_legal
    override val arguments: Bundle
        get() {
            var result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            result.putString("name", this.name)
            return result
        }
}
