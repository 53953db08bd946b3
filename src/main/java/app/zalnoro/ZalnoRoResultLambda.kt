package app.zalnoro

import androidx.lifecycle.LiveData
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.ui.button.ButtonState
import app.ui.labels.showError
import app.work.FragmentAccess
import app.util4.SharedHelpers
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.view.me.zalnoro.favouritelook.FavouriteLookResultFragmentDirections
import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone

/**
 * Observes the save of the favourite-look screen's choice ([skinTone], [favouriteLook]). While it
 * saves the screen's button spins; a success stops observing [liveData] and opens the result
 * screen with the picked look's result; an error or no connection shows its message and gives the button back.
 */
class ZalnoRoResultLambda(
    private val fragment: SelectFavouriteLookFragment,
    val skinTone: SkinTone,
    val favouriteLook: FavouriteLook,
    private val liveData: LiveData<*>,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val button = fragment.binding?.actionButton
        when (value) {
            is Loading<*> -> button?.setBtnUi(ButtonState.PROGRESS)
            is Success<*> -> {
                button?.setBtnUi(ButtonState.ENABLED)
                liveData.removeObservers(fragment.viewLifecycleOwner)
                val title = fragment.getString(AccountDestination.FAVOURITE_LOOK_RESULT.title)
                FragmentAccess.findNavController(fragment).navigate(FavouriteLookResultFragmentDirections.actionToFavouriteLookResult(title, SharedHelpers.createZalnoRo(skinTone, favouriteLook)))
            }
            is Error -> {
                button?.setBtnUi(ButtonState.ENABLED)
                liveData.removeObservers(fragment.viewLifecycleOwner)
                fragment.view.showError(value.error)
            }
            is NoNetwork -> {
                button?.setBtnUi(ButtonState.ENABLED)
                liveData.removeObservers(fragment.viewLifecycleOwner)
                fragment.view.showError()
            }
            else -> {}
        }
    }
}
