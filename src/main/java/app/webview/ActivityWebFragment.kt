/*
 * Supplies WebBaseFragment with its web view and progress handler from a MagicComponentHost
 * binding that exists from createView until onDestroyView. createView inflates the host, wires the
 * toolbar and data loader into a MagicBaseActivity host, and shows the progress view. The base
 * class then calls getWebview and createProgressHandler from onViewCreated.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.appcompat.widget.Toolbar
import app.account.MenuCallbackLambda
import app.bridge3.TypedDelegate
import app.webview2.HistoryWebViewClient
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.web.MagicWebview
import webclient.BaseWebViewClient as ButtonText
import host.MagicComponentHost

abstract class ActivityWebFragment : WebBaseFragment() {
    var binding: MagicComponentHost? = null

    /**
     * Throws outside the createView to onDestroyView span, because binding is null then.
     */
    final override fun getWebview(): MagicWebview {
        return binding!!.priorityReportsDir as MagicWebview
    }

    override fun createProgressHandler(): ButtonText = HistoryWebViewClient(TypedDelegate(view = binding!!.reportsDir as View), null)

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MagicComponentHost.inflate(inflater, container)
        this.binding = binding
        val activity = activity
        if (activity is MagicBaseActivity) {
            activity.setupToolbar(this.binding!!.nativeReportsDir as Toolbar, null)
            activity.dataLoader = MenuCallbackLambda(this)
        }
        val progressBar = this.binding!!.reportsDir as View
        progressBar.isVisible = true
        return this.binding!!.analyticsOrFilesDir as View
    }

    /**
     * Base cleanup runs first, so the presenter is released while the binding still exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
