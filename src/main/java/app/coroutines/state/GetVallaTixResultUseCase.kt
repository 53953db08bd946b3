package app.coroutines.state

import app.beauty.VallaTixResponse
import app.coroutine.WishlistRepository
import app.datasource.DataSourceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The makeup-match results for a set of answers: the results last accepted ([defaultValue]) first,
 * so the screen shows them at once, then the backend's answer for [answers] fetched on the data
 * source's IO dispatcher.
 */
class GetVallaTixResultUseCase(val dataSource: DataSourceHolder, val wishlistRepository: WishlistRepository) {
    operator fun invoke(
        lang: String,
        answers: Map<String, Any?>,
        userId: String?,
        defaultValue: VallaTixResponse?,
    ): Flow<VallaTixResponse> = flow {
        if (defaultValue != null) emit(defaultValue)
        emit(withContext(dataSource.ioDispatcher) { dataSource.getVallaTixResults(lang, answers) })
    }

    /**
     * The same results kept in [state]: what it holds now is the default shown first, then the
     * backend's answer for [answers] replaces it.
     */
    suspend fun compute(lang: String, answers: Map<String, Any?>, userId: String?, state: MutableStateFlow<VallaTixResponse?>) {
        invoke(lang, answers, userId, state.value).collect { state.value = it }
    }
}
