/*
 * Describes the navigation from home to the media player, packing title, link, an optional
 * orientation and an integer graph value into the argument bundle under keys matching the property
 * names.
 */
package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionHomeToMediaPlayer(
    val title: String,
    val link: String,
    val orientation: String?,
    val graph: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_mediaPlayer

    override val arguments: Bundle get() = Bundle().apply {
        this.putString("title", title)
        this.putString("link", link)
        this.putString("orientation", orientation)
        this.putInt("graph", graph)
    }
}
