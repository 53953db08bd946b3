/*
 * Rebuilds the email-sent screen's arguments from a navigation Bundle, reversing what
 * ActionToEmailSentFromForgotPassword.arguments writes.
 */
package account.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailSentFragmentArgs(
  val email: String,
  val dismissOnClose: Boolean
) : NavArgs {
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSentFragmentArgs {
      // Set before any read, so values in the bundle are unpacked with this class's loader.
      bundle.classLoader = EmailSentFragmentArgs::class.java.classLoader
      
      // email is required: a missing key or a stored null both throw IllegalArgumentException.
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __dismissOnClose : Boolean
      // dismissOnClose is optional and falls back to false when the key is absent.
      if (bundle.containsKey("dismissOnClose")) {
        __dismissOnClose = bundle.getBoolean("dismissOnClose")
      } else {
        __dismissOnClose = false
      }
      return EmailSentFragmentArgs(__email, __dismissOnClose)
    }
  }
}
