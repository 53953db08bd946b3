/*
 * Feed entry whose fixed title ignores the context; its link target may be null.
 */
package shop.home.feed

import android.content.Context
import com.elvalin.utils.magic.HrefTarget

data class Content(val title: String, val hrefData: HrefTarget?) : FeedItem2() {
    override fun localizedTitle(context: Context): String {
        return title
    }
}
