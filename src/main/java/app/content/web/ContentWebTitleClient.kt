/*
 * Retitles the collapsing toolbar after each page load, choosing between the navigation title and
 * the page's own title.
 */
package app.content.web

import android.webkit.WebBackForwardList
import android.webkit.WebView
import android.widget.ProgressBar
import app.bridge3.TypedDelegate
import com.elvalin.magic.home.presentation.view.content.ContentWebFragment
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The fragment's binding must be non-null when this is constructed, and its reportsDir view must
 * be a ProgressBar or the cast throws.
 */
class ContentWebTitleClient(private val fragment: ContentWebFragment) : TypedDelegate(29, fragment.binding!!.reportsDir as ProgressBar) {

    override fun onPageLoaded(view: WebView) {
        super.onPageLoaded(view)

        val binding = fragment.binding!!

        val history: WebBackForwardList = view.copyBackForwardList()

        // The page's own title is used once the user has navigated inside the web view
        val title = if (view.title.isNullOrBlank()) {
            fragment.webArgs.title
        } else if (history.currentIndex > 0) {
            view.title?.uppercase()
        } else {
            // On the first history entry a non-blank navigation title wins: args "Help" with page
            // "faq" shows "Help", while blank args with page "faq" shows "FAQ".
            fragment.webArgs.title?.takeIf { it.isNotBlank() } ?: view.title?.uppercase()
        }

        (binding.openSessionsDir as CollapsingToolbarLayout).setTitle(title)
    }

}
