/*
 * Shows the question screens of a profile questionnaire using the activity's results view model.
 * Each onStart calls loadQuestions, which creates a new UiState flow starting at Loading. It then
 * restarts the loader job on the view model's IO dispatcher for the question index from the nav
 * arguments, and builds the proceed and back tap flows from that same flow. Finally it hands
 * everything to QuestionsContent and restarts the collector in the fragment's lifecycleScope. The
 * companion logs the "finder.completed" event and then opens the features bottom sheet.
 */
package com.elvalin.magic.profile.vallatix.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvalin.magic.R
import app.vallatix.VallaTixQuestionsFragmentArgs
import app.vallatix.VallaTixResultsBaseFragment
import app.vallatix.OnLoginChangedContinuation as LoginStateChangeAction
import app.vallatix.CollectStateContinuation
import app.vallatix.QuestionsContent
import app.pelratec.ProfileLoadContinuation
import app.model2.AlignmentPosition
import app.navigation2.NavigationHelper
import app.prefs.sync.Loading
import app.prefs.sync.UiState
import analytics.schema.EventSchemas
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VallaTixQuestionsFragment : VallaTixResultsBaseFragment() {

    /**
     * Lazy; the arguments are read only when loadQuestions takes their value.
     */
    val questionArgs = navArgs<VallaTixQuestionsFragmentArgs>()

    /** The answers' view model of the questions and result screens (the activity's). */
    val viewModel: app.pelratec.ColourProfileViewModel get() = getResultsViewModel()

    /** Scrolls the questions list back to its top (set by the questions content). */
    var uiAction: Runnable? = null

    /**
     * Also returned as screenName, and refreshTitle puts it in the collapsing toolbar.
     */
    var analyticsTitle: String? = null

    /**
     * Cancelled before each new load so that no older load keeps running.
     */
    private var loadJob: Job? = null

    /**
     * Cancelled before relaunching so that only the current flow has a collector.
     */
    private var collectJob: Job? = null

    override val screenName: String?
        get() = analyticsTitle

    override val screenCategory: String
        get() = "finder"

    override fun onLoginStateChanged(
        isLoggedIn : Boolean,
        resumed: Boolean
    ) {
        lifecycleScope.launch(block = LoginStateChangeAction(this, isLoggedIn, resumed, null))
    }

    fun loadQuestions() {
        val resultsViewModel = getResultsViewModel()
        val args = questionArgs.value
        // A new flow on each call, so the loader, both tap flows, the content and the collector
        // all share one fresh Loading(null) state.
        val flow: MutableStateFlow<UiState<*>> = MutableStateFlow(Loading(null))
        val scope = resultsViewModel.viewModelScope
        val loaderBlock = ProfileLoadContinuation(resultsViewModel, args.index, flow, null)
        loadJob?.cancel()
        loadJob = scope.launch(resultsViewModel.ioDispatcher, block = loaderBlock)
        val customProceedTap = getResultsViewModel().proceedFlow(flow)
        val customBackTap = getResultsViewModel().backFlow(flow)
        binding!!.composeView.setContent {
            QuestionsContent(this, customBackTap, flow, customProceedTap)
        }
        collectJob?.cancel()
        // Runs in the fragment's lifecycleScope, not the view's, so it lasts until the next
        // loadQuestions or the fragment's destruction.
        collectJob = lifecycleScope.launch(block = CollectStateContinuation(flow, this))
    }

    /** Shows [analyticsTitle], the loaded questions' title (null clears it), in the toolbar. */
    fun refreshTitle() {
        binding?.toolbarLayout?.collapsingToolbar?.title = analyticsTitle
    }

    override fun onStart() {
        super.onStart()

        // Running on every start reloads the questions from scratch, for instance after returning
        // from the background.
        loadQuestions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the toolbar collapsed.
        binding!!.toolbarLayout.root.setExpanded(false)
    }
    companion object {
        /**
         * When the provider or its tracker is null the event is skipped, but navigation to the
         * bottom sheet still happens.
         */
        fun trackFinderCompleted(fragment: VallaTixQuestionsFragment) {
            (fragment.analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.track(
                "finder.completed",
                schemaList = listOf(
                    EventSchemas.featureContext(
                        "beauty computer",
                        "pro_services",
                        AlignmentPosition.MAIN.position
                    )
                ),
                lifecycleOwner = fragment.viewLifecycleOwner
            );
            NavigationHelper.navigate(
                fragment.findNavController(),
                ActionOnlyNavDirections(R.id.beauty_computer_features_bottom_sheet),
                null
            )
        }
    }
}
