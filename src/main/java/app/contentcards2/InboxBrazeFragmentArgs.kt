/*
 * Reads the fragment's id navigation argument from a Bundle. A missing key gives an empty id,
 * while a key present with a null value throws IllegalArgumentException.
 */
package app.contentcards2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class InboxBrazeFragmentArgs(
  public val id: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InboxBrazeFragmentArgs {
      bundle.setClassLoader(InboxBrazeFragmentArgs::class.java.getClassLoader())
      val result: InboxBrazeFragmentArgs = InboxBrazeFragmentArgs(if (bundle.containsKey("id"))
          bundle.getString("id") ?: throw IllegalArgumentException(
          "Argument \"id\" is marked as non-null but was passed a null value.") else "")
      return result
    }
  }
}
