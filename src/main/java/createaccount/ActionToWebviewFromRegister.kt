/*
 * Navigation action from the create-account screen to the webview screen. Each read of arguments
 * builds a new Bundle that holds title, link and name under those same keys.
 */
package createaccount

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToWebviewFromRegister(
    val title: String,
    val link: String,
    val name: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_createAccountFragment_to_webviewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("link", link)
            putString("name", name)
        }
}
