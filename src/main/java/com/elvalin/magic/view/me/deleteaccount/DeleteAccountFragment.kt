/*
 * Builds the delete-account screen. It inflates the layout, confirms that each required child view
 * exists, wraps them in an AppHelper binding, and hands the included collapsing toolbar to the
 * host activity. It then wires three listeners: link taps in the description, a text watcher on
 * the confirmation field and a click router on the delete button. The view model is scoped to the
 * activity, so other fragments of the same activity share it. The lookups run in a fixed order,
 * and the first one that finds nothing stops creation with that view's resource name.
 */
package com.elvalin.magic.view.me.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.account2.AppHelper
import app.click.ClickRouter
import app.deleteaccount.DeleteTextWatcher
import app.di.BaseScreenFragment
import app.dispatch.QuestionUseCase
import app.flow.UrlClickMovement
import app.profile.ChatCodeRepository as DeleteAccountViewModel
import app.include.IncludedLayoutBinding as CollapsingToolbarBinding
import app.ui.util.UiUtils
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout

class DeleteAccountFragment : BaseScreenFragment() {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with sibling fragments.
     */
    val viewModel: DeleteAccountViewModel by activityViewModels()

    /**
     * Created along with the fragment and later given to the description's movement method, which
     * routes link taps to it.
     */
    val linkHandler = QuestionUseCase(this)

    /**
     * Stays null until onCreateView has found every required view.
     */
    var binding: AppHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_delete_account, container, false)

        // Holds the id of the view that is looked up, for the error message.
        var missingId = R.id.btn_delete
        // missingId is moved forward before each lookup. For example, if the button is found but
        // et_delete is not, the exception names et_delete.
        val delete = UiUtils.findChildViewById(view, R.id.btn_delete) as ButtonDelete?
        if (delete != null) {
            missingId = R.id.et_delete
            val deleteText = UiUtils.findChildViewById(view, R.id.et_delete) as EditText?
            if (deleteText != null) {
                missingId = R.id.til_delete
                // The input layout and the scroll view are only checked for presence; neither is
                // passed into the binding.
                if (UiUtils.findChildViewById(view, R.id.til_delete) as TextInputLayout? != null) {
                    missingId = R.id.scroll_view
                    if (UiUtils.findChildViewById(view, R.id.scroll_view) as NestedScrollView? != null) {
                        missingId = R.id.layout_toolbar
                        // The toolbar is an included layout, so it is found as a plain View and
                        // bound separately with its own binding class.
                        val toolbarView = UiUtils.findChildViewById<View>(view, R.id.layout_toolbar)
                        if (toolbarView != null) {
                            val toolbarBinding = CollapsingToolbarBinding.bind(toolbarView)
                            missingId = R.id.tv_description
                            val description = UiUtils.findChildViewById(view, R.id.tv_description) as TextView?
                            if (description != null) {
                                // The root is cast to CoordinatorLayout, so the layout's top-level
                                // view must be one.
                                binding = AppHelper(
                                    view as CoordinatorLayout,
                                    delete,
                                    deleteText,
                                    toolbarBinding,
                                    description,
                                    4
                                )

                                (activity as? MagicBaseActivity)?.setupToolbar(
                                    (binding!!.extra as CollapsingToolbarBinding).tertiaryHolder as Toolbar,
                                    (binding!!.extra as CollapsingToolbarBinding).secondaryHolder as CollapsingToolbarLayout
                                )

                                // The text watcher receives the binding as well as the fragment.
                                // The button and the description receive only the fragment,
                                // through their handlers.
                                binding!!.also {
                                    (it.state as TextView).movementMethod = UrlClickMovement(linkHandler)

                                    (it.deleteText as EditText).addTextChangedListener(DeleteTextWatcher(this, it))

                                    (it.secondary as ButtonDelete).setOnClickListener(ClickRouter(5, this))
                                }

                                // This returns the same root that was passed into the binding.
                                return binding!!.root as CoordinatorLayout
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName gives the full
        // resource name of the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * These are fixed identifiers that BaseScreenFragment requires from each screen.
     */
    override val screenName: String get() = "delete_account"

    override val screenCategory: String get() = "account"
}
