/*
 * An abstract base screen for an empty state: a picture, title, description and button inside a
 * scrolling layout with a collapsing toolbar. `onCreateView` inflates the layout, checks six
 * required child views in a fixed order and stores them in a KeysetStore holder. When the host is
 * a MagicBaseActivity, it shows the bottom navigation, installs the toolbar, fills in a fixed
 * image and texts, and routes both the button and the activity's reload hook to `onStateReady`.
 * Subclasses react by overriding `onStateReady`, which does nothing by default.
 */
package app.zalnoro.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.di.BaseScreenFragment
import hosting.InAppActionParser
import app.keyset.KeysetStore
import app.include.IncludedLayoutBinding as ToolbarHolder
import app.ui.util.UiUtils
import com.elvalin.magic.MagicBaseActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class EmptyStateFragment : BaseScreenFragment() {

    /**
     * Private holder of the found views. It is set only by `onCreateView`, and only after every
     * lookup succeeds.
     */
    private var binding: KeysetStore? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558797, container, false)
        // Required child views; the last looked-up id is reported if one is missing
        var missingId = 2131362101
        // Lookup order is button, image, scroll view, toolbar, description, title. Example: if
        // everything up to the toolbar is found but the description is not, `missingId` was last
        // set to the description's id, so the exception names that view.
        val button = UiUtils.findChildViewById(view, 2131362101) as Button?
        if (button != null) {
            missingId = 2131362604
            val imageView = UiUtils.findChildViewById(view, 2131362604) as ImageView?
            if (imageView != null) {
                missingId = 2131362909
                val scrollView = UiUtils.findChildViewById(view, 2131362909) as NestedScrollView?
                if (scrollView != null) {
                    missingId = 2131363062
                    val toolbarView = UiUtils.findChildViewById<View>(view, 2131363062)
                    if (toolbarView != null) {
                        val toolbarHolder = ToolbarHolder.bind(toolbarView)
                        missingId = 2131363095
                        val descriptionView = UiUtils.findChildViewById(view, 2131363095) as TextView?
                        if (descriptionView != null) {
                            missingId = 2131363114
                            val titleView = UiUtils.findChildViewById(view, 2131363114) as TextView?
                            if (titleView != null) {
                                // The holder's field names do not match the views: button goes in
                                // `state`, image in `masterKeyName`, scroll view in `content`,
                                // toolbar binding in `executor`, description in `prefsName` and
                                // title in `holder`. The lines below read them back through these
                                // same names with casts.
                                val binding = KeysetStore()
                                binding.store = view as CoordinatorLayout
                                binding.state = button
                                binding.masterKeyName = imageView
                                binding.content = scrollView
                                binding.executor = toolbarHolder
                                binding.prefsName = descriptionView
                                binding.holder = titleView
                                this.binding = binding

                                val activity = InAppActionParser.activityOrNull(this@EmptyStateFragment)
                                // Everything from here to the return runs only for a
                                // MagicBaseActivity host. Otherwise the view comes back with no
                                // texts, image or click listener.
                                if (activity is MagicBaseActivity) {
                                    activity.findViewById<BottomNavigationView>(app.account.R.id.bottomNavigationView)?.visibility = View.VISIBLE

                                    activity.setupToolbar(
                                        (binding.executor as ToolbarHolder).tertiaryHolder as Toolbar,
                                        (binding.executor as ToolbarHolder).secondaryHolder as CollapsingToolbarLayout,
                                    )
                                    // The activity's reload hook now calls `onStateReady`, the
                                    // same action as the button below.
                                    activity.dataLoader = { this@EmptyStateFragment.onStateReady() }

                                    (binding.masterKeyName as ImageView).setImageResource(2131231230)
                                    (binding.holder as TextView).setText(2132017482)
                                    (binding.prefsName as TextView).setText(2132017481)

                                    (binding.state as Button).setOnClickListener {
                                        (this@EmptyStateFragment).onStateReady()
                                    }
                                }

                                // The root CoordinatorLayout is returned as the screen's view.
                                return binding.store as CoordinatorLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup above returned null. The message gives the resource name for
        // `missingId`.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Called by both the button and the activity's `dataLoader`. The base does nothing, so without
     * an override both actions have no effect.
     */
    open fun onStateReady() {}
}
