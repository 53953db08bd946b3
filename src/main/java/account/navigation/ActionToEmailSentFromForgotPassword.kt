/*
 * Describes the navigation step to the email-sent screen, carrying the email and the
 * dismissOnClose flag that EmailSentFragmentArgs.fromBundle reads back under the same keys.
 */
package account.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToEmailSentFromForgotPassword(
  val email: String,
  val dismissOnClose: Boolean
) : NavDirections {
  override val actionId: Int
    get() = R.id.actionToEmailSent
  
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putBoolean("dismissOnClose", this.dismissOnClose)
      return result
    }
}
