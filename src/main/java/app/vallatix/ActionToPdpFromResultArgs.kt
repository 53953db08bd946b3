/*
 * Navigation directions from results to the product detail destination; each read of arguments
 * builds a new Bundle holding title and link.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToPdpFromResult(val title: String, val link: String) : NavDirections {
    override val actionId: Int get() {return R.id.action_toPdpFromResult}
    override val arguments: Bundle get() { return Bundle().apply { putString("title", title); putString("link", link) } }
}
