// Stand-in for Zendesk UI's article attachment carousel item and view holder.
package zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel

import android.view.View

data class ArticleAttachmentItem(val id: String, val name: String, val url: String)

class ArticleAttachmentCarouselViewHolder(val itemView: View) {
    companion object {
        /** Obfuscated click handler: hands the clicked attachment to the callback. */
        @JvmStatic
        fun a(onClick: Function1<ArticleAttachmentItem, Unit>, item: ArticleAttachmentItem, view: View?) {
            onClick(item)
        }
    }
}
