package app.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagElement

/** The content of an animated message ([kind] 0): the [message] as a text line. */
class AnimatedMessageContent(private val message: String, private val kind: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        Text(message, Modifier.then(TestTagElement("animated_message")))
    }
}
