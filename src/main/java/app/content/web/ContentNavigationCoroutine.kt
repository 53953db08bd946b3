package app.content.web

import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.content.serialization.ContentData
import app.content.serialization.LoadResult
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment

/**
 * Binds [destination] once the lifecycle is resumed, or navigates up when it holds no content.
 */
internal suspend fun ContentUIFragment.navigateContent(
    destination: LoadResult?,
) {
    // Null also fails this check, so a failed or empty load leaves the screen.
    if (destination !is ContentData) {
        findNavController().navigateUp()
        return
    }

    // Binding runs only once the lifecycle is at least resumed.
    lifecycle.withResumed {
        bindContentState(destination)
    }
}
