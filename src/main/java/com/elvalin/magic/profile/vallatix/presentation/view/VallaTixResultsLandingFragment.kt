/*
 * Shows the landing summary of a survey result, and saves or clears the answers depending on
 * login. onStart runs setupAnswersContent, which starts the shared view model's survey load on its
 * IO dispatcher and draws the results content from that load's state flow. A login that sets the
 * state to logged in replaces the content with setupLoginContent, which saves the answers and
 * shows a loading landing. addDestinationListener chooses the back stack entry below this screen.
 * When navigation reaches that entry, onDestinationChanged clears the answers unless the user is
 * fully logged in, and then detaches itself. The answers are kept across recreation as strings in
 * the saved state, and both back press and the toolbar go through showConfirmNotSavingDialog.
 */
package com.elvalin.magic.profile.vallatix.presentation.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import account.navigation.Destination
import analytics.schema.EventSchemas
import app.vallatix.VallaTixResultsBaseFragment
import app.di.AccountBottomSheetFragment
import app.model2.AlignmentPosition
import app.prefs.sync.LoadResult
import app.prefs.sync.Loading
import app.work.FragmentAccess
import com.elvalin.magic.baseApplication.BottomSheetInitData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import app.vallatix.showResults
import timber.log.Timber

class VallaTixResultsLandingFragment :
    VallaTixResultsBaseFragment() {

    override val screenName = "makeup-match-tool/match"
    override val screenCategory = "finder"

    init {
        // Set at construction, before the base class runs any lifecycle callback.
        shouldObserve = true
    }

    companion object{
        /**
         * Starts saving the answers, records the "login save" result, then replaces the compose
         * content with the landing bound to the save's progress; binding!! throws if the view is
         * gone.
         */
        fun setupLoginContent(fragment: VallaTixResultsLandingFragment) {
            val vm = fragment.getResultsViewModel()

            // A fresh flow per call, starting as Loading, which saveAnswers updates.
            val isLoading = MutableStateFlow<LoadResult<Boolean>>(Loading(null))

            // Runs in the results view model's scope on its IO dispatcher, so the save is not tied
            // to this fragment's view.
            vm.viewModelScope.launch(vm.ioDispatcher) {
                vm.saveAnswers(isLoading)
            }

            fragment.saveResult("login save")

            fragment.binding!!.composeView.setContent {
                // collectAsState recomposes the landing each time saveAnswers changes the flow.
                val loading by isLoading.collectAsState()
                LandingContent(
                    screenCategory = fragment.screenCategory,
                    isLoading = loading.isLoading,
                )
            }
        }
    }


    override fun addDestinationListener() {
        // The watched destination is the last fragment entry under this screen's own (the top
        // one): the page the user comes back to. `checkEmail` is skipped so that it is never the
        // one watched.
        FragmentAccess.findNavController(this).currentBackStack.value.let {
            // For example, with the stack [profile, survey, checkEmail, landing], landing is the
            // last entry and is excluded by identity, checkEmail is skipped, and survey is chosen;
            // with no match the destination is null, and no destination change will equal it.
            destination = it
                .findLast { stackEntry ->
                    stackEntry.destination.navigatorName == "fragment" && stackEntry.destination.id != R.id.checkEmail && stackEntry !== it.last()
                }
                ?.destination
        }
        super.addDestinationListener()
    }

    override fun onLoginStateChanged(old: Boolean, new: Boolean) {
        Timber.d("onLoginChanged old $old new $new")
        lifecycleScope.launch {
            // Only a change to logged in replaces the content; a logout leaves it as it is.
            if (new) {
                setupLoginContent(this@VallaTixResultsLandingFragment)
            }
        }
    }

    override fun onDestinationChanged(
        navController: NavController,
        newDestination: NavDestination
    ) {
        Timber.d("onNavigationChange: ${newDestination.displayName} observing ${this.destination?.displayName}")
        if (newDestination == this.destination) {
            // A null loginState also clears; for example, logged in with neither the soft nor the
            // Defineline flag set clears the answers.
            if (loginState?.let { it.isLoggedIn && (it.isSoftLogin || it.isDefinelineLoggedIn) } != true) {
                clearData()
            }
            // Removed after the first match, so the check and the clearing run at most once per
            // registration.
            destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
            destinationListener = null
        }
    }

    fun clearData() {
        Timber.d("clearData")
        // Both the results view model and the shared one are cleared, so that neither screen keeps
        // answers the other has dropped.
        getResultsViewModel().clearAnswers()
        val sharedViewModel = getSharedViewModel()
        sharedViewModel.vallaTixData = null
        sharedViewModel.answers = emptyMap()
    }

    fun showLoginSheet() {
        (analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.trackBanner(
            bannerID = "login.link",
            featureContextList = listOf(
                EventSchemas.featureContext(
                    "Save to Profile Drawer",
                    "banner",
                    AlignmentPosition.MAIN.position
                )
            ),
            lifecycleOwner = viewLifecycleOwner
        )

        // The login sheet is opened with this screen's category passed as "data" and no result
        // listener.
        BottomSheetInitData(Destination.LOGIN, screenCategory).let { data ->
            AccountBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable("data", data) }
                resultListener = null
            }.show(requireActivity().supportFragmentManager, null)
        }
    }

    fun setupAnswersContent() {
        // A snapshot taken at call time; answers that change later reach the load only on the next
        // call.
        val answers = getResultsViewModel().answerMapFlow.value
        val sharedViewModel = getSharedViewModel()

        // A new flow per call, so each onStart starts from Loading again.
        val isLoading = MutableStateFlow<LoadResult<Boolean>>(Loading(null))

        sharedViewModel.viewModelScope.launch(sharedViewModel.ioDispatcher) {
            sharedViewModel.loadSurvey(answers, isLoading)
        }

        val authFlow = getSharedViewModel().authUserFlow

        val onLoginClick = { showLoginSheet() }
        val onBackClick = { showConfirmNotSavingDialog() }

        binding!!.composeView.setContent {
            // The result's categories, the reselect link and the login-to-save section, as the
            // landing's content lambda draws them from the load's state.
            app.vallatix.ResultsContentLambda(
                this, app.vallatix.VallaTixLinkClickListener(this, 0), isLoading,
                sharedViewModel.loginStateFlow.map { account.usecase.LoginState(it) },
                app.vallatix.VallaTixLinkClickListener(this, 1),
            ).Content()
        }
    }

    /** Sets the screen's content up again: loads the results anew (the error screen's reload). */
    fun setContent() {
        setupAnswersContent()
    }

    /** An incomplete result goes back to the survey's landing with the answers given so far. */
    fun navigateToSurvey(answers: vallatix.result.CtaData) {
        // The cast succeeds only if the CtaData value is a Map; its key and value types are not
        // checked.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch { showResults(answers as Map<String, Any>, false) }
    }

    /** A result category's tap: its results screen ([category] is the key, [title] the shown name). */
    fun onCategoryClick(category: String, title: String) {
        // The title is upper-cased for the category screen, for example "Lips" becomes "LIPS".
        app.navigation2.NavigationHelper.navigateSafely(
            FragmentAccess.findNavController(this),
            vallatix.ResultsLandingToCategoryAction(title.uppercase(), category),
            null
        )
    }

    /** The login-to-save banner came into view: its view is tracked. */
    fun onLoginToSaveShowed() {
        app.fragments.FragmentActionAdapter(18, this).invoke()
    }

    /** The create-account link: tracked, then the create-account sheet opens. */
    fun onCreateAccountClick() {
        app.fragments.FragmentActionAdapter(19, this).invoke()
    }

    /** The login link: the login sheet opens. */
    fun onLoginClick() {
        showLoginSheet()
    }

    fun showConfirmNotSavingDialog() {
        Timber.d("showDialogConfirmNotSavingResult $loginState")
        // A logged-in user goes straight back with the answers kept; anyone else is asked first,
        // and the positive choice goes to the profile while the negative one goes back.
        if (loginState?.isLoggedIn == true) {
            FragmentAccess.findNavController(this).navigateUp()
        } else {
            // If no dialog is returned, nothing is shown and the back press does nothing.
            FragmentAccess.showConfirmDialog(
                requireActivity(),
                getString(R.string.dialog_colour_computer_answer_confirm_title),
                getString(R.string.dialog_colour_computer_answer_confirm_message),
                getString(R.string.dialog_colour_computer_answer_confirm_positive),
                { FragmentAccess.findNavController(this).navigate(R.id.profile) },
                getString(R.string.dialog_colour_computer_answer_confirm_negative),
                { FragmentAccess.findNavController(this).navigateUp() }
            )?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty answers are saved; each value is stored through toString, so {"shade": 3}
        // is saved as "3" and a null value is saved as null.
        getSharedViewModel().answers
            .takeIf { it.isNotEmpty() }
            ?.let { answers ->
                val bundle = Bundle()
                for ((key, value) in answers) {
                    // A null string is skipped on restore, because getString returns null for it.
                    bundle.putString(key, value?.toString())
                }
                outState.putBundle("answers", bundle)
            }
    }

    override fun onStart() {
        super.onStart()
        // The answers content, and its survey load, are rebuilt on each onStart.
        setupAnswersContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore the answers kept in onSaveInstanceState
        (savedInstanceState?.getBundle("answers"))
            ?.let { saved ->
                val answers = LinkedHashMap<String, String>()
                saved.keySet()?.forEach { key ->
                    saved.getString(key)?.let { answers[key] = it }
                }
                answers
            }
            ?.let { answers ->
                if (answers.isNotEmpty()) {
                    val sharedViewModel = getSharedViewModel()
                    // Restored only when the shared view model has lost its answers; answers it
                    // still holds are left as they are.
                    if (sharedViewModel.answers.isEmpty()) {
                        sharedViewModel.answers = answers
                        getResultsViewModel().addAnswers(answers)
                    }
                }
            }

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                showConfirmNotSavingDialog()
            }

        binding!!
            .toolbarLayout.zToolbar
            .setNavigationOnClickListener {
                // Routes the toolbar's up arrow through the dispatcher, so it reaches the same
                // confirm callback as the system back.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
    }
}
