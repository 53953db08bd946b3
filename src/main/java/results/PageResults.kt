package results

import com.elvalin.utils.magic.HrefData

/** What loading a content page gives: its layout, a redirect to another page, or a failure. */
sealed class PageResult : app.content.serialization.LoadResult

typealias PageState = PageResult

/** The page's layout widgets; each built layout takes the next [id]. */
data class PageLayout(val id: Int, val title: String, val widgets: List<Any>) : PageResult() {
    companion object {
        @JvmField
        var nextId: Int = 0
    }
}

/** The page lives elsewhere for this locale: go to [content]. */
data class PageRedirect(val title: String, val content: HrefData) : PageResult()

/** The page could not be loaded or mapped. */
data class PageError(val error: Any?) : PageResult()

/** The page has no content. */
object PageEmpty : PageResult()

/** No answer came. */
object PageNetworkError : PageResult()
