/*
 * Shows a list of Braze content cards in a Compose view, driven by the activity-scoped inbox view
 * model. loadMessages moves the shared state to Loading, keeping any earlier data, and then either
 * fails at once when offline or starts PublishInboxState in the view model's scope. On the first
 * call for each view, it also subscribes to the state and rebuilds the Compose content on every
 * emission: Failure shows the refresh button, and any other state shows the content, with cards
 * only on Success. Both onResume and the host activity's dataLoader call loadMessages, and
 * onDestroyView resets the binding and the subscription flag so the next view subscribes again.
 */
package com.elvalin.magic.notifications.inboxbraze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import app.compat.ScreenFooter
import app.components.RefreshButton
import app.contentcards2.ContentCardList
import app.contentcards2.InboxBrazeFragmentArgs
import app.coordinator.InboxBinding
import app.di.BaseScreenFragment
import app.inbox2.PublishInboxState
import app.inbox2.InboxContentViewModel
import app.prefs.sync.Failure
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.theme.MagicColors
import app.theme.MagicTypography
import com.braze.models.cards.Card
import app.dispatch3.CaseDispatchFunction
import logging.AppLogger
import kotlinx.coroutines.launch
import v0.r_2

class InboxBrazeFragment : BaseScreenFragment() {

    private val args: InboxBrazeFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the inbox state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    val viewModel: InboxContentViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; bindComposeContent and onCreateView
     * dereference it with !!, so they must run only while the view exists.
     */
    var binding: InboxBinding? = null

    /**
     * Keeps repeated loadMessages calls, one per onResume, from adding more observers;
     * onDestroyView clears it because the observer dies with the view lifecycle.
     */
    private var observingState = false

    @Composable
    fun showContentCards() {
        // The nested-scroll interop connection passes the Compose list's scroll to the enclosing
        // View-based nested-scrolling parent.
        val modifier = Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection())
        val title = getString(R.string.ct_screen_inbox)
        // Arguments are positional: the nav argument id, the title and ::deepLink as the card tap
        // handler, with the unused slots passed as null.
        ContentCardList(
            modifier,
            null,
            args.id,
            null,
            title,
            null,
            ::deepLink,
            null,
            null,
            ContentCardListStyling(
                spacerSize = 10.dp,
                listPadding = 32.dp,
                listBackgroundColor = Color(r_2.c)
            ),
            ContentCardStyling(
                unreadIndicatorColor = MagicColors.textColor,
                cardBackgroundColor = MagicColors.surfaceColor,
                titleMaxLines = 1,
                shadowColor = Color(0x65ECEBEB),
                shadowRadius = 2.dp,
                borderSize = 2.dp,
                borderColor = MagicColors.backgroundColor,
                titleTextStyle = MagicTypography.bodyText,
                descriptionTextStyle = MagicTypography.labelText,
                actionHintTextStyle = MagicTypography.labelText.copy(color = MagicColors.textColor),
                actionHintTextColor = Color(r_2.b)
            )
        )
    }

    @Composable
    fun showRefreshButton(
        showMessage: Boolean = false
    ) {
        Box(
            modifier = Modifier.fillMaxSize().padding(24.dp).background(MagicColors.backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            val buttonModifier = Modifier.fillMaxWidth()
            // The retry message is shown only when showMessage is true; otherwise RefreshButton
            // gets null.
            val message = if (showMessage) stringResource(R.string.something_went_wrong_try_again) else null
            RefreshButton(
                buttonModifier,
                message,
                ::loadMessages
            )
        }
    }

    @Composable
    fun showContent(showCards: Boolean) {
        if (showCards) {
            showContentCards()
        }
        ScreenFooter()
    }

    /** showContent in its decompiled form (the composer and changed flags last). */
    fun showContent(showCards: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) = showContent(showCards)

    fun loadMessages() {
        AppLogger.debug("loadMessages")
        val inboxViewModel = viewModel
        val state = inboxViewModel.state
        val current = state.value
        // For example, a Success holding earlier cards becomes Loading with those same cards, so a
        // reload keeps the old data; any other state becomes Loading(null).
        state.value = if (current is Success) Loading(current.data) else Loading(null)
        // When offline, the state goes straight to Failure and no load is launched, so the
        // observer shows the refresh button with its message.
        if (!inboxViewModel.connectivity.hasNetworkConnection()) {
            state.value = Failure()
        } else {
            // Launched in the view model's scope rather than the fragment's, so the load is not
            // cancelled when the view is destroyed.
            inboxViewModel.viewModelScope.launch { PublishInboxState(inboxViewModel)() }
        }
        if (observingState) return
        observingState = true
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, which
        // matches the reset in onDestroyView.
        state.asLiveData().observe(
            viewLifecycleOwner,
        ) { uiState ->
            bindComposeContent {
                if (uiState is Failure) {
                    showRefreshButton(true)
                } else {
                    // Loading passes false here, so only the footer shows while messages load.
                    showContent(uiState is Success)
                }
            }
        }
    }

    /** A tapped card: its code copied, or its link opened in the app (CaseDispatchFunction kind 14). */
    fun deepLink(card: Card): Boolean =
        CaseDispatchFunction(1, this, InboxBrazeFragment::class.java, "deepLink", "deepLink(Lcom/braze/models/cards/Card;)Z", 0, 14).invoke(card) as Boolean

    fun bindComposeContent(content: @Composable () -> Unit) {
        // Each call replaces the whole composition with the new content.
        binding!!.composeView.setContent { content() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InboxBinding.inflate(inflater, container)
        val act = activity
        if (act is MagicBaseActivity) {
            // Lets the host activity trigger a reload through this fragment.
            act.dataLoader = { loadMessages() }
            act.setupToolbar(
                binding!!.appBarLayout.zToolbar,
                binding!!.appBarLayout.secondaryHolder
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        observingState = false
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume; the first resume after a view is created also starts the state
        // observer.
        loadMessages()
    }
}
