package app.tutorial

import kotlinx.serialization.json.Json

/** Factories the learn data source memoizes, by kind. Kind 13: the JSON reader for search hits. */
class TutorialFunction(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> Json { ignoreUnknownKeys = true }
        else -> throw IllegalArgumentException("TutorialFunction kind $kind")
    }
}
