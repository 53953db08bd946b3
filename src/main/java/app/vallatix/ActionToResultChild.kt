/*
 * Navigation directions for a result child screen; each read of arguments packs title and category
 * as strings under the keys "title" and "category".
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionToResultChild(
        private val title: String,
        private val category: String) : NavDirections {
    override val actionId = R.id.action_to_result_child

    override val arguments: Bundle
        get() {
            var result = Bundle()
            result.putString("title", this.title)
            result.putString("category", this.category)
            return result
        }
}
