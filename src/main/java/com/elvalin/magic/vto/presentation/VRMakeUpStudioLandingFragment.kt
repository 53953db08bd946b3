/*
 * Shows the start screen of the virtual studio. The inflated binding holds a toolbar, which the
 * host activity sets up when it is a MagicBaseActivity. The binding also holds a Compose view with
 * a scrollable column containing a content block and a footer. The content block's button
 * navigates to the studio fragment through the generated navigation direction. The same two
 * tracking contexts from getLandingItems feed both the Compose AnalyticsContext and a content.view
 * event tracked with the view lifecycle owner.
 */
package com.elvalin.magic.vto.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import bindings.LandingBinding
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import app.model2.AlignmentPosition
import app.di.BaseScreenFragment
import tracking.contentContext
import tracking.featureContext

internal class VRMakeUpStudioLandingFragment : BaseScreenFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: LandingBinding? = null

    override val screenName: String get() = "virtual-makeup-studio/start"

    override val screenCategory: String get() = "home"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LandingBinding.inflate(inflater, container)

        (activity as? MagicBaseActivity)?.setupToolbar(
            toolbar = binding!!.toolbarHolder.zToolbar,
            layout = binding!!.toolbarHolder.secondaryHolder
        )
        binding!!.composeView.setContent {
            // itemProvider is a lambda, so the context list is built again on each call rather
            // than shared.
            AnalyticsContext(
                itemProvider = { getLandingItems() },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The click calls findNavController, which throws IllegalStateException if
                    // this fragment is not inside a navigation host.
                    ContentScreen(
                        title = stringResource(id = R.string.virtual_studio),
                        description = stringResource(id = R.string.virtual_studio_description),
                        imageResId = R.drawable.virtual_studio_landing_image,
                        onButtonClick = {
                            findNavController().navigate(
                                VRMakeUpStudioLandingFragmentDirections.actionVirtualStudioLandingToVirtualStudioFragment()
                            )
                        },
                        buttonText = stringResource(id = R.string.get_started),
                    )
                    FooterScreen()
                }
            }
        }
        // If tracker is null, no view event is sent, while the Compose context above still gets
        // its items.
        analyticsComponent.tracker?.trackView(
            "content.view",
            contexts = getLandingItems(),
            lifecycleOwner = viewLifecycleOwner,
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
    }

    companion object {
        /**
         * Each call returns a new list: a feature context at the main alignment position, then a
         * content context with the same name and type and false as its last argument.
         */
        private fun getLandingItems() = listOf(
            featureContext(
                name = "virtual studio",
                type = "pro_services",
                position = AlignmentPosition.MAIN.position,
            ),
            contentContext(
                id = "virtual studio",
                name = "virtual studio",
                type = "pro_services",
                false,
            ),
        )
    }
}
