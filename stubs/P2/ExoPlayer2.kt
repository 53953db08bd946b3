// Stands in for media3's ExoPlayerImpl and ExoPlayer.Builder under the names P2.ExoPlayer2 and
// P2.ExoPlayerBuilder: the player is the ExoPlayerImpl stand-in P2.B_2.
package P2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

typealias ExoPlayer2 = B_2

class ExoPlayerBuilder(private val context: Context) {
    fun build(): B_2 = ExoPlayer.Builder(context).build() as B_2
}

