/*
 * Navigation action to a web page that puts only the title and link into its argument bundle, so
 * equality and hashing come from the data class's two fields.
 */
package app.media

import android.os.Bundle
import androidx.navigation.NavDirections as DestinationAction
import com.elvalin.magic.R

data class VideoToWebAction (val title: String, val link: String) : DestinationAction {
    override val actionId: Int = R.id.action_video_to_web
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            return result
        }

    override fun toString(): String = "ActionVideoToWeb(title=$title, link=$link)"
}
