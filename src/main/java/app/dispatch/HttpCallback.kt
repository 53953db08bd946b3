package app.dispatch

import data.content.ContentRepository

/** The colour-profile question use case (ColourProfileViewModel's questionUseCase) over the content repository. */
class HttpCallback {
    lateinit var contentRepository: ContentRepository
}
