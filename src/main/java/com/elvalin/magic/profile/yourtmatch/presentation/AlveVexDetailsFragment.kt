/*
 * Shows the your-matches account screen as a Compose view backed by the activity-scoped
 * UserDetailsViewModel. Creating the view starts a user details fetch, and each later emission of
 * the user details resets the composition content. Each resume hands the fragment and a new
 * boolean holder to a ProfileDataObserver. Link clicks are reported through the analytics tracker.
 * Destination clicks either launch an OpenDestinationTask in the fragment's lifecycle scope, or
 * retitle the toolbar and navigate to the scanner.
 */
package com.elvalin.magic.profile.yourtmatch.presentation

import app.alvevex.ProfileDataObserver
import app.profile.UserDetailsViewModel
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.model2.Direction
import app.di.BaseScreenFragment
import analytics.schema.EventSchemas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.w0_2
import logging.AppLogger
import com.elvalin.magic.shop.data.Source
import kotlin.jvm.internal.H_2
import alvevex.OpenDestinationTask
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.NavigationHelper
import com.elvalin.magic.R
import com.elvalin.magic.view.me.AccountDestination
import kotlinx.coroutines.launch

class AlveVexDetailsFragment : BaseScreenFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance, and its user
     * details outlive this fragment's view.
     */
    val viewModel by activityViewModels<UserDetailsViewModel>()

    override val screenName: String
        get() = "your_matches"
    override val screenCategory: String
        get() = "account"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fetch starts before the view exists; the observer registered below receives whatever
        // the view model publishes afterwards.
        viewModel.fetchUserDetails()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val userDetails = viewModel.userDetails
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view registers a new observer instead of stacking them.
            userDetails.observe(viewLifecycleOwner) {
                setContent {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logI("checkSoftLogin")
        // A new holder is made on every resume, so whatever the observer records in it starts from
        // false and does not carry over between resumes.
        val softLoginRef = kotlin.jvm.internal.Ref.BooleanRef()
        w0_2.j(this).b(ProfileDataObserver(this@AlveVexDetailsFragment, softLoginRef, null))
    }

    fun trackLinkClick(type: String, index: String) {

        (this.analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.let {
            // Nothing is sent when the provider is not an AnalyticsProvider or has no tracker. For
            // example, trackLinkClick("banner", "3") sends link.click with type banner and an
            // image content context named and typed 3, under the beauty_profile source.
            it.track(
                "link.click",
                BridgeMethod.ONCLICK.method,
                Direction.DOWN.direction,
                type,
                listOf(
                    EventSchemas.featureContextFromSource(
                        Source(
                            name = "beauty_profile",
                            type = "Beauty Profile",
                            position = AlignmentPosition.MAIN.position
                        )
                    ),
                    EventSchemas.contentContext(
                        name = index,
                        type = index,
                        contentType = "image",
                        hasVideo = false,
                        alignmentPosition = AlignmentPosition.MAIN.position
                    )
                ),
                viewLifecycleOwner
            )
        }
    }

    /**
     * Opens [destination]: skin analysis, complexion edit and fragrance finder open in the account
     * web page; any other match titles the toolbar and goes to the scanner.
     */
    fun onClickToDestination(destination: AccountDestination) {
        // The title is resolved once, so both branches use the same string.
        val title = getString(destination.title)
        when (destination) {
            // Launching in lifecycleScope cancels the task if the fragment's lifecycle is
            // destroyed before the task finishes.
            AccountDestination.PRO_SKIN_ANALYSIS,
            AccountDestination.COMPLEXION_EDIT,
            AccountDestination.FRAGRANCE_FINDER ->
                lifecycleScope.launch(block = OpenDestinationTask(this, destination, title, null))
            else -> {
                setToolbar(null, title)
                NavigationHelper.navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.scannerFragment), null)
            }
        }
    }

    /** Titles [toolbar] with [title], or the activity's action bar when no toolbar is given. */
    fun setToolbar(toolbar: androidx.appcompat.widget.Toolbar?, title: String) {
        if (toolbar != null) toolbar.title = title
        else (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.setTitle(title)
    }
}
