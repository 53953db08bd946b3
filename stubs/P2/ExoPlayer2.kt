// Stands in for media3's ExoPlayerImpl and ExoPlayer.Builder under the names P2.ExoPlayer2 and
// P2.ExoPlayerBuilder: the player is the ExoPlayer stand-in (androidx.media3.exoplayer.SimplePlayer).
package P2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SimplePlayer

typealias ExoPlayer2 = SimplePlayer

class ExoPlayerBuilder(private val context: Context) {
    fun build(): SimplePlayer = ExoPlayer.Builder(context).build() as SimplePlayer
}

/** ExoPlayerImpl under its obfuscated name. */
typealias B_2 = SimplePlayer
