package app.account

import android.widget.FrameLayout
import android.widget.ProgressBar
import app.support.MultiRoleHelper
import com.elvalin.magic.view.web.MagicWebview

// The web page binding (MultiRoleHelper of kind 4 made by WebFragmentBinder.createView: the root
// FrameLayout, the progress bar, the web view) under the view names the loyalty screen reads.

/** The layout's root FrameLayout. */
val MultiRoleHelper.root: FrameLayout get() = primary as FrameLayout

/** The page's loading progress bar. */
val MultiRoleHelper.progressLoading: ProgressBar get() = secondary as ProgressBar

/** The page's web view. */
val MultiRoleHelper.webView: MagicWebview get() = tertiary as MagicWebview
