/*
 * Copies a UserDetailsData's six text values into the form's LayoutEditText fields. setViewModel
 * stores the data and e() marks the binding dirty; both then call m() to schedule a rebind. b()
 * does the bind, and d() reports whether one is pending. Flags are read and cleared under the
 * instance lock, and boundData remembers which data object was last applied, so a replaced
 * viewModel is noticed even with no flags set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import app.include.IncludedLayoutBinding
import app.userdetails.UserDetailsData
import com.elvalin.magic.R
import com.elvalin.magic.view.account.common.ButtonAction
import com.elvalin.magic.view.account.common.LayoutEditText
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Binding of fragment_user_details: puts the customer's details ([UserDetailsBinding.viewModel])
 * into the form's fields.
 */
class FragmentUserDetailsBinding(
    root: View,
    backButton: Button,
    saveButton: Button,
    actionButton: ButtonAction,
    nameField: LayoutEditText,
    emailField: LayoutEditText,
    phoneField: LayoutEditText,
    addressField: LayoutEditText,
    cityField: LayoutEditText,
    postcodeField: LayoutEditText,
    progressBar: CircularProgressIndicator,
    toolbar: IncludedLayoutBinding?,
) : UserDetailsBinding(root, backButton, saveButton, actionButton, nameField, emailField, phoneField, addressField, cityField, postcodeField, progressBar, toolbar) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.toolbar_layout, 10)
            sViewsWithIds.put(R.id.progress_loading, 11)
        }
    }

    // The views by their binding index (binding_1 … binding_9 in the layout).
    @JvmField val editText1: LayoutEditText = phoneField
    @JvmField val editText2: LayoutEditText = addressField
    @JvmField val editText3: LayoutEditText = cityField
    @JvmField val editText4: LayoutEditText = nameField
    @JvmField val editText5: LayoutEditText = emailField
    @JvmField val editText6: LayoutEditText = postcodeField
    @JvmField val buttonAction7: ButtonAction = actionButton
    @JvmField val button8: Button = backButton
    @JvmField val button9: Button = saveButton

    @JvmField
    var mDirtyFlags: Long = 0L

    // The details last written into the fields: a new viewModel counts as a pending change.
    private var boundData: Any? = null

    override fun setViewModel(viewModel: UserDetailsData?) {
        mViewModel = viewModel
        m()
    }

    // Writes the details into the fields: 1 email, 2 first name, 3 last name, 4 date of birth,
    // 5 country code, 6 phone number.
    override fun b() {
        var dirtyFlags: Long
        // The flags are read and zeroed in one locked step, so a flag set while the fields are
        // being written stays for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val data = this.viewModel
        // Example: with flags 0 and the same object still bound, this returns without touching the
        // fields, so edits made inside that object show only after e().
        if (dirtyFlags == 0L && data === boundData) return
        boundData = data
        // boundData is updated before this check, so a null viewModel leaves the old text in the
        // fields, and d() then stops reporting a change.
        if (data == null) return
        editText1.setText(data.email)
        editText2.setText(data.firstName)
        editText3.setText(data.lastName)
        editText4.setText(data.dateOfBirth)
        editText5.setText(data.regionCode)
        editText6.setText(data.phoneNumber)
    }

    override fun d(): Boolean {
        synchronized(this) {
            // This is an identity check, so a new object with equal contents still counts as
            // pending.
            return mDirtyFlags != 0L || viewModel !== boundData
        }
    }

    override fun e() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        m()
    }

    /**
     * Always false, so no observed field change triggers a rebind.
     */
    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean = false
}
