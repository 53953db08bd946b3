/*
 * Navigation action to the product page that carries a title and a link.
 */
package app.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToPdpFromResult(
  val title: String,
  val link: String,
) : NavDirections {
  override val actionId: Int = R.id.action_to_pdp_from_result

  /**
   * Two actions are equal only when both title and link match, which agrees with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ActionToPdpFromResult

    if (title != other.title) return false
    if (link != other.link) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + link.hashCode()
    return result
  }

  /**
   * Builds a new bundle on every read, so a receiver that changes it never alters this action. The
   * keys must match the destination's argument names.
   */
  override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("link", this.link)
      return result
    }

  override fun toString(): String {
    return "ActionToPdpFromResult(title=$title, link=$link)"
  }
}
