/*
 * Scrolls the given state back to offset zero with a default spring by scrolling by minus its
 * current value, so a value of 300 scrolls by -300.
 */
package createaccount

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

class LoadAccountCoroutine(
    private val repository: ScrollState,
) {

    suspend operator fun invoke() {
        repository.animateScrollBy(0f - repository.value, SpringSpec())
    }
}
