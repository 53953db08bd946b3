/*
 * Renders one section of a content page with Compose, in either a layout with a collapsing toolbar
 * or a bare compose view, chosen by the navigation arguments. onCreateView inflates the chosen
 * layout and fills only the matching half of ContentUiBinding. It then looks the section up by id
 * in the cached page for the slug and binds it in a lifecycle-scope coroutine only when the result
 * is ContentData. The showToolbar flag decides both which binding is filled and which one
 * bindContentState and the returned root read. onDestroyView clears both bindings.
 */
package com.elvalin.magic.home.presentation.view.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import api.ApiError
import app.binding.ContentUiBinding
import app.compose.util.CollectionViewModel
import app.content.serialization.ContentData
import app.content.serialization.ErrorResult
import app.content.serialization.LoadResult
import app.content.web.ContentUIFragmentArgs
import app.di.BaseScreenFragment
import com.elvalin.magic.databinding.FragmentContentComposeBinding as ViewOptions
import com.elvalin.magic.databinding.FragmentContentToolbarBinding as CountryCodeItemBinding
import app.ui.util.UiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch

class ContentUIFragment : BaseScreenFragment() {
    lateinit var binding: ContentUiBinding
    private val args: ContentUIFragmentArgs by navArgs()
    /** The loading page's view model when shown inside it (its nav host), whose cache holds the page. */
    private val viewModel: CollectionViewModel by viewModels({ parentFragment?.parentFragment as? ContentLoadingFragment ?: this })
    /** The activity's view model, whose link state the home page routes, and the arguments, under the names the item click listener reads them by. */
    internal val collectionViewModel: CollectionViewModel by activityViewModels()
    internal val navArgs: ContentUIFragmentArgs get() = args

    /**
     * Relies on onCreateView having filled the binding that matches showToolbar; the other binding
     * is null, so reaching it through the !! would throw.
     */
    internal fun bindContentState(contentData: ContentData) {
        val composeView = binding.let {
            if (it.showToolbar) it.countryBinding!!.composeView
            else it.coordinatorBinding!!.kind
        }

        // setContent replaces any earlier composition in this view, so calling again with new data
        // redraws the section.
        composeView.setContent {
            ScreenContent(contentData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val showToolbar = args.showToolbar
        val contentBinding = ContentUiBinding(showToolbar)
        binding = contentBinding
        if (showToolbar) {
            // Layout with a collapsing toolbar above the compose content
            val view = inflater.inflate(2131558806, container, false)
            // viewId always holds the id being looked up, so a failed lookup can report exactly
            // which view is missing.
            var viewId = 2131362019
            var toolbarBinding: CountryCodeItemBinding? = null
            val appBarLayout: AppBarLayout? = UiUtils.findChildViewById(view, viewId)
            if (appBarLayout != null) {
                viewId = 2131362234
                val collapsingToolbarLayout: CollapsingToolbarLayout? = UiUtils.findChildViewById(view, viewId)
                if (collapsingToolbarLayout != null) {
                    viewId = 2131362343
                    val composeView: ComposeView? = UiUtils.findChildViewById(view, viewId)
                    if (composeView != null) {
                        viewId = 2131363176
                        val toolbar: Toolbar? = UiUtils.findChildViewById(view, viewId)
                        if (toolbar != null) {
                            toolbarBinding = CountryCodeItemBinding(
                                view as CoordinatorLayout, appBarLayout, collapsingToolbarLayout, composeView, toolbar
                            )
                        }
                    }
                }
            }
            // A failure in any of the four lookups leaves toolbarBinding null, and viewId still
            // holds the id that was not found.
            if (toolbarBinding == null) {
                val missingId = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            contentBinding.countryBinding = toolbarBinding
        } else {
            val view = inflater.inflate(2131558805, container, false)
                ?: throw NullPointerException("rootView")
            // The root of this layout is itself the compose view, so it fills both the root and
            // the content slot of the binding.
            val composeView = view as ComposeView
            contentBinding.coordinatorBinding = ViewOptions(composeView, composeView)
        }
        hasToolbar = args.showToolbar
        trackScreenView = args.handleSystemUi

        // Cached section content, or an empty error when nothing is cached
        val cached = viewModel.contentCache[args.slug]
        val content: LoadResult = cached?.contentsById?.get(args.id)
            ?: ErrorResult(ApiError(message = ""))
        // When no page is cached for the slug, or the page has no section with this id, the
        // ErrorResult fails the ContentData check and nothing is composed.
        lifecycleScope.launch {
            if (content is ContentData) {
                bindContentState(content)
            }
        }
        // Returns the root of whichever binding was filled above, using the same flag test as
        // bindContentState.
        return binding.let {
            if (it.showToolbar) it.countryBinding!!.root
            else it.coordinatorBinding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared whichever one was used; binding itself stays assigned and is replaced
        // on the next onCreateView.
        binding.countryBinding = null
        binding.coordinatorBinding = null
    }

    override val screenName: String?
        get() = Regex("-").replace(args.slug, "_")

    override val screenCategory: String?
        get() = "home"
}
