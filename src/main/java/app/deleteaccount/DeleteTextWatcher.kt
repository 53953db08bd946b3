package app.deleteaccount

import android.text.Editable
import android.text.TextWatcher
import app.account2.AppHelper
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.me.deleteaccount.ButtonDelete
import com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment

/**
 * The delete-account screen's confirmation field: the delete button is enabled only while the
 * field holds the confirmation word (R.string.delete_account_confirm, any letter case).
 */
class DeleteTextWatcher(
    private val fragment: DeleteAccountFragment,
    private val binding: AppHelper,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val confirmation = fragment.getString(R.string.delete_account_confirm)
        val confirmed = s?.toString()?.trim().equals(confirmation, ignoreCase = true)
        (binding.secondary as ButtonDelete).setBtnUi(if (confirmed) ButtonState.ENABLED else ButtonState.INVALID)
    }
}
