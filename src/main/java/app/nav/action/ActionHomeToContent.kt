/*
 * Navigation directions that pass a title, a link and a system-UI flag to the content destination
 * as Bundle extras keyed by their property names, built fresh on every read.
 */
package app.nav.action

import android.os.Bundle

import androidx.navigation.NavDirections

import com.elvalin.magic.R

public data class ActionHomeToContent(
  public val title: String,
  public val link: String,
  public val handleSystemUi: Boolean,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_home_to_content

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("link", this.link)
      result.putBoolean("handleSystemUi", this.handleSystemUi)
      return result
    }
}
