/*
 * Describes the navigation step to the biometric action, handing the email and pwd strings to the
 * destination as arguments.
 */
package account.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionBiometric(
  val email: String,
  val pwd: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.actionBiometric
  
  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read.
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("pwd", this.pwd)
      return result
    }
}
