/*
 * Base for fragments that show a MagicWebview through a StoreSelectorBinding presenter. Subclasses
 * supply the view, the web view and the progress handler. onViewCreated builds the presenter from
 * these and the activity-scoped SessionViewModel, and onDestroyView releases it. The presenter is
 * null outside that span, and every presenter call here is then skipped.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.di.BaseScreenFragment
import app.process.StoreSelectorBinding
import app.shop3.SessionViewModel
import app.webview3.WebViewController
import bj.c_2
import com.elvalin.magic.view.web.MagicWebview
import webclient.BaseWebViewClient
import kotlinx.coroutines.launch

abstract class WebBaseFragment : BaseScreenFragment() {
    protected var presenter: StoreSelectorBinding? = null

    private val viewModel by activityViewModels<SessionViewModel>()

    fun loadUrl(
        savedInstanceState: Bundle?,
        url: String,
    ) {
        c_2.b("loadUrl state count ${savedInstanceState?.size()} - url $url ")
        presenter?.loadUrl(savedInstanceState, url)
    }

    fun launchLinkAction(
        link: String,
        action: (endpoint: String, url: String) -> Unit,
    ) {
        // The base URL request starts at once, and the coroutine only waits for it. The coroutine
        // is cancelled with the fragment's lifecycle, and action is then never called.
        val endpointDeferred = viewModel.baseUrlAsync()
        lifecycleScope.launch {
            val endpoint = endpointDeferred.await()
            // Plain concatenation with no separator: endpoint "E/" and link "page" give "E/page".
            val url = "$endpoint$link"
            action(endpoint, url)
        }
    }

    abstract fun getWebview(): MagicWebview

    abstract fun createProgressHandler(): BaseWebViewClient

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveState(outState)
        c_2.b("onSaveInstanceState ${outState.size()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createView(inflater, container, savedInstanceState)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter =
            StoreSelectorBinding(
                manager = this,
                magicWebview = getWebview(),
                endpoint = viewModel,
                progressHandler = createProgressHandler(),
            )
    }

    override fun onDestroyView() {
        // The presenter is released before the view hierarchy is torn down.
        presenter?.release()
        presenter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Cookies are read on every pause while a presenter exists.
        presenter?.let { (it.webViewController as WebViewController).readCookies() }
        super.onPause()
    }
}
