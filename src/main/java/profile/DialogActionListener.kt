package profile

import android.content.DialogInterface
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.SwitchCallback
import app.dispatch3.ObserverFunctionAdapter
import app.media.serialization.ApiResult
import app.prefs.sync.Loading
import app.prefs.sync.UiState
import com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A dialog button's click; [kind] picks what it does on [target].
 *
 * Kind 2: the delete-account dialog's confirm button. The account of the signed-in user is deleted
 * in the screen's view model scope; the answer, starting at Loading, is shown by the screen's
 * delete-result observer (SwitchCallback kind 8) while the screen's view lives.
 */
class DialogActionListener(private val kind: Int, private val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> {
                val fragment = target as DeleteAccountFragment
                val viewModel = fragment.viewModel
                val state = MutableStateFlow<UiState<ApiResult>>(Loading(null))
                viewModel.viewModelScope.launch { viewModel.deleteAccount(state) }
                val liveData = state.asLiveData()
                liveData.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(SwitchCallback(8, fragment, liveData)))
            }
            else -> throw IllegalArgumentException("no dialog action of kind $kind")
        }
    }
}
