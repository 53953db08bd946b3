/*
 * Inflates its layout by hand, checks that the two required child views exist, and keeps them in a
 * MultiRoleHelper binding that getWebview and createProgressHandler read. The binding is set in
 * createView and cleared in onDestroyView, after the base class has released its presenter.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import app.bridge3.TypedDelegate
import app.support.MultiRoleHelper
import app.webview2.HistoryWebViewClient
import com.elvalin.magic.view.web.MagicWebview
import webclient.BaseWebViewClient as ButtonText

abstract class WebFragmentBinder : WebBaseFragment() {
    var binding: MultiRoleHelper? = null

    final override fun getWebview(): MagicWebview = binding!!.tertiary as MagicWebview

    override fun createProgressHandler(): ButtonText = HistoryWebViewClient(TypedDelegate(view = binding!!.secondary as View), null)

    final override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558794, container, false)
        // Id of the first required view that the layout lacks
        var missingId = 2131362874
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362874)
        if (progressBar != null) {
            // Once the progress bar is found, a failure can only come from the web view lookup, so
            // missingId moves on to it.
            missingId = 2131363160
            val webview = ViewBindings.findChildViewById<MagicWebview>(view, 2131363160)
            if (webview != null) {
                val root = view as FrameLayout
                binding = MultiRoleHelper(root, progressBar, webview, 4)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The exception names the first missing view. Nothing has been attached to container,
        // because inflate was called with attachToRoot false.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
