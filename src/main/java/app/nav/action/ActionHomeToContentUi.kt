/*
 * Navigation directions for the content UI destination. They pass slug, title, id and two display
 * flags as Bundle extras named after the properties.
 */
package app.nav.action

import android.os.Bundle

import androidx.navigation.NavDirections

import com.elvalin.magic.R

public data class ActionHomeToContentUi(
  public val slug: String,
  public val id: Long,
  public val title: String,
  public val showToolbar: Boolean,
  public val handleSystemUi: Boolean,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_home_to_content_ui

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("slug", this.slug)
      // id is stored with putLong, so the receiver must read it as a long under the key "id".
      result.putLong("id", this.id)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("handleSystemUi", this.handleSystemUi)
      return result
    }
}
