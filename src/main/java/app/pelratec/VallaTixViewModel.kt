package app.pelratec

import app.auth.remote.AuthRepository
import app.beauty.CategoriesData
import app.beauty.EmptyResponse
import app.beauty.Failure
import app.beauty.LoadingResponse
import app.beauty.Success
import app.coroutines.state.GetVallaTixResultUseCase
import app.datafile.DatafileListener
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.Empty
import app.prefs.sync.Error
import app.prefs.sync.Success as Loaded
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.survey.SubmitEmpty
import app.survey.SurveyFailure
import app.survey.SurveySuccess
import webview.WebViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class VallaTixViewModel(
    userDataStoreRepository: SettingsRepository,
    accountRepository: AuthRepository,
    featureFlagRepository: FeatureFlagsRepository,
    val getUserSurveyUseCase: DatafileListener,
    val getVallaTixResultUseCase: GetVallaTixResultUseCase,
    val ioDispatcher: CoroutineDispatcher,
) : WebViewModel(
    featureFlagRepository = featureFlagRepository,
    accountRepository = accountRepository,
    userDataStoreRepository = userDataStoreRepository,
) {
    /**
     * answers and vallaTixData change only together, when fetchBeautyResults accepts a
     * result.
     */
    var answers: Map<String, Any?> = mapOf()
    var vallaTixData: CategoriesData? = null

    @SuppressWarnings("ReturnCount", "LongMethod")
    internal suspend fun fetchBeautyResults(lang: String, answers: Map<String, Any?>, resultState: MutableStateFlow<UiState<*>>) {
        val dataSource = getVallaTixResultUseCase.dataSource
        val value = withContext(dataSource.ioDispatcher) {
            dataSource.getVallaTixResults(lang, answers)
        }
        when (value) {
            is Success -> {
                val data = value.data
                // A result is accepted only if at least one category has subcategories and their
                // product counts sum above zero. For example, two categories whose only
                // subcategory holds 0 products give Incomplete.
                if (!data.categories.isNullOrEmpty() &&
                    (
                            data.categories.count {
                                it.subCategories.isNullOrEmpty()
                            } != data.categories.size
                            ) &&
                    data.categories.sumOf { cat ->
                        cat.subCategories?.sumOf {
                            it.products?.size ?: 0
                        } ?: 0
                    } != 0
                ) {
                    // These values are kept for loadResults, which sends the answers and offers
                    // the data as a default value.
                    this.answers = answers
                    this.vallaTixData = data
                    resultState.value = Loaded(SuccessResult(data))
                } else {
                    // The submitted answers go into the Incomplete result, so they stay available
                    // even though no usable result came back.
                    resultState.value = Loaded(IncompleteResult(answers))
                }
            }

            is Failure -> {
                resultState.value = Error(value.requestError)
            }

            is LoadingResponse -> {
                resultState.value = Empty()
            }

            is EmptyResponse -> {
                resultState.value = Empty()
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    internal suspend fun fetchSurveyAnswers(lang: String, resultState: MutableStateFlow<UiState<*>>): Map<String, Any?>? {
        // survey answers are only loaded for logged-in users
        val loggedIn = userDataStoreRepository.observeBooleanSetting("CT_LOGIN").first()
        // A logged-out user gets an Incomplete state with empty answers, and the null return makes
        // loadSurveyAnswers skip the results fetch.
        if (!loggedIn) {
            resultState.value = Loaded(
                IncompleteResult(
                    mapOf(),
                ),
            )
            return null
        }
        val dataSource = getUserSurveyUseCase.dataSource
        val userSurveyState = withContext(dataSource.ioDispatcher) {
            dataSource.getUserSurvey(lang)
        }
        // Each null return first sets a non-Loading state, and the caller relies on that to avoid
        // overwriting it.
        return when (userSurveyState) {
            is SurveyFailure -> {
                resultState.value = Error(userSurveyState.requestError)
                null
            }

            is SubmitEmpty -> {
                resultState.value = Empty()
                null
            }

            is SurveySuccess -> {
                userSurveyState.survey
            }
        }
    }

    /**
     * The signed-in flag as the results screen watches it: true while logged in, null for a guest
     * (the screen counts a null user as logged out).
     */
    val authUserFlow = loginStateFlow.map { loggedIn -> if (loggedIn) true else null }

    /**
     * Loads the results for [answers] (the stored survey's when they are empty) into [state]; it
     * stays Loading until the fetch settles. The screen reads only whether it is still loading.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSurvey(answers: Map<String, Any?>, state: MutableStateFlow<out UiState<*>>) {
        loadSurveyAnswers(answers, state as MutableStateFlow<UiState<*>>)
    }

    /**
     * Puts the result category named [category] into [state]: Success with its CategoryData from
     * the kept results, or Unavailable when they hold no such category (none kept yet included).
     */
    fun loadCategories(category: String, state: MutableStateFlow<UiState<Any>>) {
        val found = vallaTixData?.categories?.firstOrNull { it.name == category }
        state.value = if (found != null) app.prefs.sync.Success(found) else app.prefs.sync.Unavailable
    }

    /** The suspend members under the static names their compiled continuations re-enter by. */
    companion object {
        /** [loadResults] (ReloadContinuation). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun reloadResults(vm: VallaTixViewModel, userId: String?, resultState: MutableStateFlow<*>?) =
            vm.loadResults(userId, resultState as MutableStateFlow<UiState<*>>)

        /** [fetchBeautyResults] (ResolveContinuation). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun resolveBeautyProductGroups(vm: VallaTixViewModel, lang: String?, answers: Map<*, *>?, resultState: MutableStateFlow<*>?) =
            vm.fetchBeautyResults(lang as String, answers as Map<String, Any?>, resultState as MutableStateFlow<UiState<*>>)
    }
}
