package app.pelratec

import app.auth.remote.AuthRepository as AccountRequest
import vallatix.result.QuestionItemUiState
import app.content.serialization.ContentResult
import app.content.serialization.ContentState
import app.content.serialization.DefaultContentStrategy
import app.content.serialization.ErrorResult
import app.content.serialization.FailureResult
import app.content.serialization.ImmediateContentStrategy
import app.coordinator.TypedHolder
import app.dispatch.QuestionUseCase as HttpCallback
import app.featureflags.FeatureFlagsRepository
import app.holder.ValueHolder
import app.imageloading.ImageRequestHandler
import api.ApiError
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import bj.c_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.asLiveData

class ColourProfileViewModel(
    userDataStoreRepository: SettingsRepository,
    accountRepository: AccountRequest,
    featureFlagRepository: FeatureFlagsRepository,
    val questionCollectionUseCase: TypedHolder,
    val questionUseCase: HttpCallback,
    val saveAnswersUseCase: ValueHolder,
    val ioDispatcher: CoroutineDispatcher
) : WebViewModel(
    featureFlagRepository,
    accountRepository,
    userDataStoreRepository
) {

    /**
     * Keyed by question index. A later successful build for the same index replaces the earlier
     * one.
     */
    val resultsByQuestion = LinkedHashMap<Int, QuestionItemUiState>()
    val answerStore = ImageRequestHandler(6)
    /**
     * A copy, so later changes to primaryHolder show only when a new map is assigned. A StateFlow
     * skips a value equal to its current one.
     */
    val answersFlow =
        MutableStateFlow(
            answerStore.primaryHolder.toMap()
        )

    val answerMapFlow = MutableStateFlow<Map<String, String>>(LinkedHashMap())

    /**
     * An unusable collection becomes ErrorResult with the failure's error,
     * ImmediateContentStrategy for DefaultContentStrategy, or ApiError(-2) otherwise.
     */
    internal suspend fun loadCollection(questionIndex: Int): ContentResult {
        val userId = currentLabel()
        val result = questionCollectionUseCase.loadCalendarEvents(
            userId,
            "colour-profile-collection"
        )
        if (result !is ContentState || result.items.isEmpty()) {
            c_2.a.k("createInvalidContentErrorForCollection: Collection cannot be loaded $result")
            return when (result) {
                is FailureResult -> {
                    ErrorResult(result.error)
                }
                is DefaultContentStrategy -> {
                    ImmediateContentStrategy.INSTANCE
                }
                else -> {
                    ErrorResult(ApiError(-2))
                }
            }
        }
        return questionUseCase.loadQuestion(userId, questionIndex, result)
    }

    fun addAnswers(answers: Map<String, String>) {
        val snapshot = answers.toMap()
        // answerMapFlow gets only this call's answers, while answersFlow gets the merged store,
        // where a repeated question code keeps the newest answer.
        answerMapFlow.value = snapshot
        answerStore.primaryHolder.putAll(answers)
        val copy = answerStore.primaryHolder.toMap()
        answersFlow.value = copy
    }

    fun clearAnswers() {
        answerStore.primaryHolder.clear()
        answerStore.secondaryHolder.clear()
        // Both flows end as equal empty maps.
        answersFlow.value = answerStore.primaryHolder.toMap()
        answerMapFlow.value = answersFlow.value.toMap()
    }

    /** The label the survey's collection and answers are kept under: the store's language code. */
    suspend fun currentLabel(): String = getLanguageCode()

    /** The answers as LiveData for the result screens (follows [answersFlow]). */
    val answersLiveData = answersFlow.asLiveData()

    /**
     * Saves the retained answers for the signed-in profile (see [SaveAnswersContinuation]); the
     * save's result goes to [output], which stays Loading until then.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveAnswers(output: MutableStateFlow<out app.prefs.sync.UiState<*>>) = kotlinx.coroutines.coroutineScope {
        SaveAnswersContinuation(this@ColourProfileViewModel, output as MutableStateFlow<app.prefs.sync.Result<*>>).invoke(this)
    }

    /** The signed-in state the answers are saved for. */
    val userProfile get() = userDataStoreRepository.settingsFlow

    /** Whether every survey question of the page [state] holds has an answer (the proceed button's state). */
    @Suppress("UNCHECKED_CAST")
    fun proceedFlow(state: kotlinx.coroutines.flow.Flow<*>): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow { (state as kotlinx.coroutines.flow.Flow<Any?>).collect(app.constraints2.ValueMappingCollector(this, 9)) }

    /** The page count of the survey [state] holds (0 until a page has loaded), for the back/progress row. */
    @Suppress("UNCHECKED_CAST")
    fun backFlow(state: kotlinx.coroutines.flow.Flow<*>): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow { (state as kotlinx.coroutines.flow.Flow<Any?>).collect(app.constraints2.ValueMappingCollector(this, 8)) }

    /** The answers the result screens go on from (showResults): they replace the ones held before. */
    fun setData(data: Map<String, Any>) {
        answerStore.primaryHolder.clear()
        addAnswers(data.mapValues { it.value.toString() })
    }

    /** The suspend member under the static name its compiled continuation re-enters by. */
    companion object {
        /** [loadCollection] (RetryContinuation). */
        @JvmStatic
        suspend fun retrySyncListWithTimeout(vm: ColourProfileViewModel, questionIndex: Int) = vm.loadCollection(questionIndex)
    }
}
