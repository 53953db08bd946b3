/*
 * Carries the navigation action from the landing screen to the matches screen, with the title as
 * its only argument. Equality, hash and text form all depend on that title alone.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

public class ActionLandingToYourMatches(
  public val title: String)
  : NavDirections {
  public override val actionId: Int
    get() = R.id.action_landing_to_YourMatches
  
  public override val arguments: Bundle
    get() {
      val result = Bundle()
          result.putString("title", this.title)
      return result
    }
  
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionLandingToYourMatches) {
      return false
    }
    
    if (this.title != other.title) {
      return false
    }
    
    return true
    
  }
  
  /**
   * Only title takes part in equals, so hashing it alone keeps equal instances hashed the same.
   */
  public override fun hashCode(): Int = this.title.hashCode()
  
  public override fun toString(): String = "ActionLandingToYourMatches(title=${title})"
}
