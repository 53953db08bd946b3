package createaccount

import app.preferences.AnchorUtils
import config.ConfigRepository
import navigation.Navigator

/**
 * Scrolls by minus the current offset, which returns the position to zero.
 */
class LoadAccountCoroutine(
    private val repository: Navigator,
) {

    suspend operator fun invoke() {
        AnchorUtils.scrollBy(repository, 0 - repository.state.offset(), ConfigRepository(7, null))
    }
}
