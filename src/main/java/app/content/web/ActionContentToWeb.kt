/*
 * Describes the navigation from content to the web screen: a NavDirections value whose arguments
 * bundle carries title, link and handleSystemUi under the keys that
 * ContentWebFragmentArgs.fromBundle reads back.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionContentToWeb(
    val title: String,
    val link: String,
    val handleSystemUi : Boolean
) : NavDirections {
    override val actionId = R.id.action_content_web
    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            __outBundle.putString("title", this.title)
            __outBundle.putString("link", this.link)
            __outBundle.putBoolean("handleSystemUi", this.handleSystemUi)
            return __outBundle
        }
}
