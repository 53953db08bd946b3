/*
 * Implements one Function1 whose effect depends on caseIndex, with the other constructor values
 * holding what the chosen case captured. Cases 1, 3 and the else case react to a ResultState. They
 * toggle a progress indicator, show results, empty states or errors, and remove LiveData observers
 * or navigate once a final state arrives. Case 0 shrinks a stored packed value while the text's
 * last line is ellipsized. Case 2 hands its captured strings, flag and the given user to
 * UserJavascriptInterfaceBase.k. Each case casts the captured values to the types it needs, so
 * constructing an instance with the wrong types only fails when it is invoked.
 */
package app.dispatch5

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.learn.nav.LearnRetryAction
import app.learn.nav.LearnSearchPresenter
import app.model2.AlignmentPosition
import app.navigation2.NavigationHelper
import app.prefs.sync.ConnectionError
import app.prefs.sync.Error
import app.prefs.sync.AnyLoading as Loading
import app.prefs.sync.Success
import app.prefs.sync.ResultState as UiState
import app.shop.search.ProductSearchPresenter
import app.shop.search.SearchRetryAction
import app.ui.button.ButtonState
import app.ui.labels.PlayerErrorViews
import app.ui.shared.checkSameUnitType
import app.ui.shared.checkSpecified
import app.ui.shared.packFloatToLong
import app.work.FragmentAccess
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment
import com.elvalin.magic.shop.data.SearchEventData
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment
import com.elvalin.magic.view.onboarding.ButtonConsent
import com.elvalin.magic.view.onboarding.OnBoardingConsentFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import host.MagicComponentHost
import kotlin.jvm.internal.I_2
import kotlin.jvm.internal.K_2
import layout.DrawScope
import logging.AppLogger
import navigation.BottomSheetConfig
import onboarding.OnBoardingStep
import shop.page.result.ListResult
import shop.page.result.ListSuccess
import app.bridge.MutableState
import ui.search.SearchState as SuggestionState
import ui.unit.ColorValue
import util.BuiltinSerializers

/**
 * Shared callback whose behaviour is selected by [caseIndex]; the remaining
 * constructor values are the captured state of the selected case.
 */
class StateUpdateHandler(
    val caseIndex: Int,
    val startDraw: Any?,
    val traceLimit: Any?,
    val context: Any?,
    val updateStrokeDraw: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Builds a case-0 instance. The flag enables shrinking, startDraw supplies the lower bound
     * through its a, and traceLimit supplies the factor through its a. The state holds the value
     * that is shrunk.
     */
    constructor(
        updateStrokeDraw: Boolean,
        startDraw: K_2,
        traceLimit: I_2,
        context: MutableState<ColorValue>,
    ) : this(0, startDraw, traceLimit, context, updateStrokeDraw)

    /**
     * Branches return Unit, except branch 2, which returns the result of
     * UserJavascriptInterfaceBase.k.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(seedState: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val startFraction = seedState as DrawScope
                // While the last line still overflows, scale the stored size down by the factor
                if (updateStrokeDraw && startFraction.isLineEllipsized(startFraction.textLayout.lineCount - 1)) {
                    val colorState = context as MutableState<ColorValue>
                    // Nothing changes unless the flag is set and the text layout reports its last
                    // line as ellipsized.
                    val direction1 = colorState.value.packedValue
                    val direction = (startDraw as K_2).a
                    checkSameUnitType(direction1, direction)
                    // Both packed values must share a unit type, or checkSameUnitType rejects
                    // them. The stored value shrinks only while its float part is strictly greater
                    // than the bound.
                    val endIsBigger = ColorValue.floatValue(direction1).compareTo(ColorValue.floatValue(direction)) > 0
                    if (endIsBigger) {
                        val dir1Color = colorState.value.packedValue
                        val percentValue = (traceLimit as I_2).a
                        checkSpecified(dir1Color)
                        // The float part is multiplied by the factor, and the bits under
                        // 0xff00000000L are kept. For example, 20 with a factor of 0.9 becomes 18.
                        // Each qualifying call shrinks the value once.
                        val newColor = packFloatToLong(ColorValue.floatValue(dir1Color) * percentValue, (0xff00000000L and dir1Color))
                        colorState.value = ColorValue(newColor)
                    }
                }
                return Unit
            }
            1 -> {
                val state = seedState as UiState
                AppLogger.logger.debug("onDataAnalysisConsentSet $state")
                val button = startDraw as View
                // Any state other than Loading re-enables the button. A ButtonConsent also gets
                // its enabled look back.
                if (state !is Loading) {
                    button.isEnabled = true
                    if (button is ButtonConsent) {
                        button.setBtnUi(ButtonState.ENABLED)
                    }
                }
                val consentLiveData = traceLimit as LiveData<*>
                val fragment = context as OnBoardingConsentFragment
                if (state is Success<*>) {
                    // On Success the observers are removed first, so this handler reacts at most
                    // once. The flag then chooses between the PERMISSIONS step with one
                    // destination and the AUTHENTICATION step with another.
                    consentLiveData.removeObservers(fragment.viewLifecycleOwner)
                    if (updateStrokeDraw) {
                        fragment.setOnBoardingState(OnBoardingStep.PERMISSIONS)
                        NavigationHelper.navigate(FragmentAccess.findNavController(fragment), BottomSheetConfig(2131361953), null)
                    } else {
                        fragment.setOnBoardingState(OnBoardingStep.AUTHENTICATION)
                        NavigationHelper.navigate(FragmentAccess.findNavController(fragment), BottomSheetConfig(2131361949), null)
                    }
                } else if (state is Error) {
                    // Error and ConnectionError also detach the observers. A Loading state keeps
                    // them attached, so later states still arrive here.
                    consentLiveData.removeObservers(fragment.viewLifecycleOwner)
                    PlayerErrorViews.showError(button, null, 2132017469, null, null, 13)
                } else if (state is ConnectionError) {
                    fragment.resources.getString(2132017767)
                    PlayerErrorViews.showConnectionError(button, null, null, 13)
                    consentLiveData.removeObservers(fragment.viewLifecycleOwner)
                }
                return Unit
            }
            2 -> {
                val user = seedState as BrazeUser
                val attributeKey = traceLimit as String
                val attributeValue = context as String
                // The captured key, value and flag are passed together with the given user. The
                // branch returns whatever k returns.
                return UserJavascriptInterfaceBase.k(
                    startDraw as UserJavascriptInterfaceBase,
                    attributeKey,
                    attributeValue,
                    updateStrokeDraw,
                    user
                )
            }
            3 -> {
                val state = seedState as UiState
                val logger = AppLogger.logger
                logger.debug("queryItems null $state")
                val searchPresenter = startDraw as ProductSearchPresenter
                // The progress indicator is visible only for Loading states and hidden for every
                // other state.
                val binding = searchPresenter.binding!!
                val progressLoading = binding.progressLoading as CircularProgressIndicator
                BuiltinSerializers.setVisible(progressLoading, state is Loading, true)
                val query = context as String
                val fromSuggestion = updateStrokeDraw
                if (state is Success<*>) {
                    // Only a ListSuccess with at least one item shows results. An empty
                    // ListSuccess shows the no-results view for the query. Any other ListResult is
                    // only logged.
                    val result = state.data as ListResult
                    val fragment = traceLimit as ShopProductSearchFragment
                    if (result is ListSuccess) {
                        if (result.items.isNotEmpty()) {
                            val suggestionController = fragment.presenter
                            suggestionController.state = SuggestionState.RESULTS
                            val resultsBinding = suggestionController.binding!!
                            (resultsBinding.groupResults as Group).visibility = View.VISIBLE
                            (resultsBinding.textEmpty as TextView).visibility = View.GONE
                            (resultsBinding.textResultCount as TextView).visibility = View.VISIBLE
                            val items = result.items
                            fragment.presenter.showResultCount(items.size)
                            // The click handler is replaced on every successful result, so the
                            // event data always carries the current query, search type, item count
                            // and whether the search came from a suggestion.
                            fragment.productCardClickListener.clickHandler = MagicComponentHost(
                                fragment.tracker,
                                fragment.router,
                                fragment.lifecycleScope,
                                null,
                                SearchEventData(query, fragment.searchType, items.size, fromSuggestion, true),
                                Source(query, "search", 4),
                                8
                            )
                            val adapter = fragment.productAdapter
                            if (adapter != null) {
                                val source = Source(query, "search", AlignmentPosition.MAIN.position)
                                adapter.source = source
                                // PREVENT_WHEN_EMPTY delays restoring scroll state until the
                                // adapter has items.
                                adapter.submitList(items)
                                adapter.stateRestorationPolicy =
                                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                            }
                            val listBinding = fragment.presenter.binding!!
                            val layoutManager = (listBinding.recyclerResults as RecyclerView).layoutManager
                            if (layoutManager != null) {
                                val itemCount = layoutManager.itemCount
                                // A scroll position of -1 is skipped, and so is any position at or
                                // past the layout manager's item count. For example, a saved
                                // position of 5 with 3 items does not scroll.
                                if (fragment.viewModel.scrollPosition != -1 && fragment.viewModel.scrollPosition < itemCount) {
                                    layoutManager.scrollToPosition(fragment.viewModel.scrollPosition)
                                }
                            }
                        } else {
                            fragment.presenter.showNoResults(query)
                        }
                    } else {
                        logger.debug("updateQueryResult, It should not happen $result")
                    }
                } else if (state is Error) {
                    // Retry actions reuse the query and suggestion flag. Mode 0 is built for Error
                    // and mode 1 for ConnectionError.
                    searchPresenter.showError(state.error, SearchRetryAction(searchPresenter, query, fromSuggestion, 0))
                } else if (state is ConnectionError) {
                    searchPresenter.showConnectionError(SearchRetryAction(searchPresenter, query, fromSuggestion, 1))
                } else {
                    logger.debug("queryItems is loading")
                }
                return Unit
            }
            else -> {
                // Runs for every caseIndex other than 0 to 3. It handles learn search results the
                // same way as case 3, but it reads a plain list with no ListResult wrapper.
                val state = seedState as UiState
                val learnPresenter = startDraw as LearnSearchPresenter
                val binding = learnPresenter.binding!!
                val progressLoading = binding.progressLoading as CircularProgressIndicator
                BuiltinSerializers.setVisible(progressLoading, state is Loading, true)
                val query = context as String
                if (state is Success<*>) {
                    // In this branch the list is submitted and the scroll position restored before
                    // the results group is made visible. Case 3 does these steps the other way
                    // round.
                    val items = state.data as List<Nothing>
                    val fragment = traceLimit as LearnSearchFragment
                    if (items.isNotEmpty()) {
                        fragment.presenter.showResultCount(items.size)
                        fragment.adapter?.submitList(items)
                        val listBinding = fragment.presenter.binding!!
                        val layoutManager = (listBinding.recyclerResults as RecyclerView).layoutManager
                        if (layoutManager != null) {
                            val itemCount = layoutManager.itemCount
                            if (fragment.getViewModel().scrollPosition != -1 && fragment.getViewModel().scrollPosition < itemCount) {
                                layoutManager.scrollToPosition(fragment.getViewModel().scrollPosition)
                            }
                        }
                        val suggestionController = fragment.presenter
                        suggestionController.state = SuggestionState.RESULTS
                        val resultsBinding = suggestionController.binding!!
                        (resultsBinding.groupResults as Group).visibility = View.VISIBLE
                        (resultsBinding.textEmpty as TextView).visibility = View.GONE
                        (resultsBinding.textResultCount as TextView).visibility = View.VISIBLE
                    } else {
                        // An empty list shows the no-results view. A null adapter just skips the
                        // submit, because of the safe call.
                        fragment.presenter.showNoResults(query)
                    }
                } else {
                    val fromSuggestion = updateStrokeDraw
                    if (state is Error) {
                        learnPresenter.showError(state.error, LearnRetryAction(learnPresenter, query, fromSuggestion, 0))
                    } else if (state is ConnectionError) {
                        learnPresenter.showConnectionError(LearnRetryAction(learnPresenter, query, fromSuggestion, 1))
                    } else {
                        // Any state other than Success, Error or ConnectionError is only logged.
                        AppLogger.logger.debug("queryItems $state")
                    }
                }
                return Unit
            }
        }
    }
}
