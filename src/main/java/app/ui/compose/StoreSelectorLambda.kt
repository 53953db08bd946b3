/*
 * Factory callback that returns the same stored StoreSelectorItem on every call, without reading
 * the Context.
 */
package app.ui.compose

import android.content.Context
import com.elvalin.magic.view.me.StoreSelectorItem

class StoreSelectorLambda(
    val item: StoreSelectorItem,
    val index: Int,
) : (Context) -> StoreSelectorItem {
    override fun invoke(context: Context): StoreSelectorItem = item
}
