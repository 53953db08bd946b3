/*
 * Finishes setting up a toolbar once its view stub inflates into an AppBarLayout. The
 * constructor's argument order picks the kind: fragment first gives the collapsing toolbar, title
 * first gives the media toolbar. Each mode finds its views by fixed ids, sets the title, stores a
 * binding object on the fragment and logs the result. A missing view throws NullPointerException
 * naming its resource.
 */
package app.media

import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import app.binding.DatafileListener
import logging.AppLogger
import app.ui.util.UiUtils
import app.util3.AppServices
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar

class ToolbarInflateListener private constructor(
    private val mode: Int,
    private val fragment: ShoppableContentFragment,
    private val title: String
) : ViewStub.OnInflateListener {

    constructor(fragment: ShoppableContentFragment, title: String) : this(1, fragment, title)

    constructor(title: String, fragment: ShoppableContentFragment) : this(0, fragment, title)

    override fun onInflate(stub: ViewStub?, view: View) {
        when (mode) {
            0 -> {
                val fab = view as AppBarLayout
                // The toolbar must be found by this id, or inflation fails with the id's resource
                // name in the message.
                val collapsingToolbarLayout = UiUtils.findChildView(view, 2131362746) as MaterialToolbar?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362746)
                    )
                val binding = DatafileListener(19, collapsingToolbarLayout)
                collapsingToolbarLayout.title = title
                fragment.mediaToolbarBinding = binding
                AppLogger.log("setToolbar inflated media toolbar")
            }

            1 -> {
                val fab = view as AppBarLayout
                // id of the view that is looked up next, reported when it is missing
                var id = 2131362234
                val toolbar = UiUtils.findChildView(view, id) as CollapsingToolbarLayout?
                if (toolbar != null) {
                    id = 2131363176
                    val collapsingToolbarLayout = UiUtils.findChildView(view, id) as Toolbar?
                    if (collapsingToolbarLayout != null) {
                        val binding = AppServices(10)
                        (fragment.activity as? MagicBaseActivity)?.setupToolbar(
                            collapsingToolbarLayout,
                            toolbar
                        )
                        // When the activity is not a MagicBaseActivity, the toolbar setup is
                        // skipped, but the title and binding are still set.
                        toolbar.title = title
                        fragment.toolbarBinding = binding
                        AppLogger.log("setToolbar inflated collapsing toolbar")
                        return
                    }
                }
                // Reached only when a lookup fails; because id advances only after the first
                // lookup succeeds, the message names the view that was missing.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }
}
