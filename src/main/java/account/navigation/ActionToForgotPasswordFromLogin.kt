/*
 * Describes the navigation step from login to forgot password, passing the entered email as its
 * only argument under the key "email".
 */
package account.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToForgotPasswordFromLogin(
  val email: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.actionToForgotPassword
  
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
}
