package learn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.productcard.VideoPlayerSync
import app.shop.product.VideoItem
import com.elvalin.common.domain.ImageData
import image.NetworkImage
import kotlinx.coroutines.flow.StateFlow

/**
 * The video block drawn among a listing's products (the listing's item content calls it;
 * app.ui.compose.DispatchLambda kinds 5 and 6 re-run these two). The composer and change mask
 * are the compiled form's; these composables run against the current composer.
 */
object LearnVideoRequestFactory {

    /**
     * [item]'s video in its own player, which plays (from the start, looping) while [isPlaying]
     * holds true and pauses otherwise; the player is released when the block leaves the list.
     */
    @Composable
    @JvmStatic
    fun VideoItemContent(modifier: Modifier, item: VideoItem, isPlaying: StateFlow<*>, composer: Composer, changed: Int) {
        val context = LocalContext.current
        val player = remember(item) { ExoPlayer.Builder(context).build() }
        DisposableEffect(player) { onDispose { player.release() } }
        val playing = isPlaying.collectAsState().value == true
        val shouldPlay = remember(item) { mutableStateOf(false) }
        shouldPlay.value = playing
        VideoPlayerSync(player, item, shouldPlay)
        VideoPlayer(modifier, player, item.video?.posterImage, composer, 0)
    }

    /** The [player]'s view without controls, over the [poster] image (drawn when there is one). */
    @Composable
    @JvmStatic
    fun VideoPlayer(modifier: Modifier, player: ExoPlayer, poster: ImageData?, composer: Composer, changed: Int) {
        if (poster != null) {
            NetworkImage(poster.imageSource, poster.title ?: poster.alt, modifier, ContentScale.Crop)
        }
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            modifier = modifier,
            update = { it.player = player },
        )
    }
}
