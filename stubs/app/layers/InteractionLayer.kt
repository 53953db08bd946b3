// Stand-in for Compose Material's ripple StateLayer as the code names it (app.layers.InteractionLayer):
// it keeps the hover, focus and drag interactions in progress; nothing is drawn here.
package app.layers

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

class InteractionLayer(val bounded: Boolean, val alpha: Any?) {
    val interactions = ArrayList<Interaction>()

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        interactions.add(interaction)
    }
}
