package app.dispatch

import api.ApiError
import app.content.serialization.ContentResult
import app.content.serialization.ContentState
import app.content.serialization.FailureResult
import data.content.ContentRepository

/**
 * One question page of the colour-profile survey: the page the collection lists at a question
 * index. (The restart screen keeps its message view in [value]; the store list and the delete
 * screen hand their fragment in as [owner].)
 */
class QuestionUseCase(@JvmField val owner: Any?) : app.flow.ResultListener {
    constructor() : this(null)

    @JvmField var value: Any? = null

    lateinit var contentRepository: ContentRepository

    /** Loads a page by its slug; set by whoever can reach the content pages' API. */
    var pageLoader: (suspend (String) -> ContentResult?)? = null

    /**
     * The page of [collection] at [questionIndex], loaded by its link (or title when it has no
     * link); an index outside the collection, or no page, is ApiError(-2).
     */
    suspend fun execute(label: String?, questionIndex: Int, collection: ContentState?): ContentResult {
        val item = collection?.items?.getOrNull(questionIndex) ?: return FailureResult(ApiError(-2))
        val slug = item.hrefData?.href ?: item.title ?: return FailureResult(ApiError(-2))
        // Without a loader set, the page comes from the content pages' API in the label's language.
        return pageLoader?.invoke(slug) ?: app.pelratec.loadSurveyPage(contentRepository, label ?: "", slug)
    }

    suspend fun loadQuestion(label: String?, questionIndex: Int, collection: ContentState?): ContentResult =
        execute(label, questionIndex, collection)

    /**
     * A tapped link in the delete screen's text ([owner] is its fragment): the legal page the link's
     * help path names, opened like the colour-profile results' links; an unknown path gives empty
     * title and screen name.
     */
    override fun onEvent(eventType: String, message: String) {
        val fragment = owner as androidx.fragment.app.Fragment
        val page = app.fragment.callbacks.HelpPage.fromPath(message)
        val title = page?.let { fragment.getString(it.title) } ?: ""
        app.navigation2.NavigationHelper.navigate(
            app.work.K_2.B(fragment),
            app.vallatix.ActionToLegal(title.uppercase(), message, page?.screenName ?: ""),
            null
        )
    }
}
