/*
 * Composes one entry of a video carousel row. It looks up the MediaInfo at index and draws it
 * through VideoCards.videoCard. When the entry's cached visibility state holds true, it asks the
 * optional VideoPlayer to play it. VideoCarouselRow builds the instance and supplies the list,
 * spacing, handlers and the shared playedTracker.
 */
package app.learn.carousel

import G.G_2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import app.bridge.W0_2
import app.bridge.k_2
import app.bridge.l_2
import app.bridge.p_2

import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.domain.VideoCarouselsList

import handlers.VideoClickHandler

import player.VideoPlayer

import video.VideoCards

import visibility.ItemVisibilityCheck

class VideoCarouselItem(
    val carouselItems: List<*>,
    val spacing: Float,
    val onVideoClick: VideoClickHandler,
    val learnTag: LearnTag,
    val videoPlayer: VideoPlayer?,
    val carousels: VideoCarouselsList,
    val playedTracker: G_2
) : Function4<LazyItemScope, Int, l_2, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: l_2, changed: Int) {
        // Bits 1-2 describe itemScope: when the caller left them at 0, they become 4 if
        // g(itemScope) reports a change and 2 otherwise. Bits 4-5 do the same for index with 32 or
        // 16. For example, changed 0 with both reporting a change gives dirty 36.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as p_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as p_2).e(index)) 32 else 16)
        }
        // The body is skipped only when bits 1, 4 and 7 of dirty are set and bit 0 is clear (146
        // is 0x92), and x() returns true.
        if ((dirty and 0x93) == 146 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            val item = carouselItems[index] as MediaInfo
            val composerImpl = composer as p_2
            composerImpl.T(-683297500)
            val modifier = o0.m_2.a
            // The card is sized to seven eighths of spacing, for example 70f from 80f. The last
            // argument moves dirty's index bits 4-6 to bits 7-9, so dirty 36 gives 256.
            VideoCards.videoCard(
                androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.c_2.l(modifier, spacing - spacing / 8)
                ),
                item,
                index,
                onVideoClick,
                learnTag,
                composerImpl,
                (dirty and 0x7e) shl 3 and 0x380
            )
            composerImpl.T(2056181679)
            var isVisible = composerImpl.H()
            if (isVisible === k_2.a) {
                // The visibility state is built from playedTracker and index only when the slot
                // holds the k_2.a marker; otherwise the stored state is reused.
                isVisible = b0.b_2.n(ItemVisibilityCheck(playedTracker, index, 4))
                composerImpl.e0(isVisible)
            }
            composerImpl.p(false)
            composerImpl.T(2056187719)
            // Hand the item to the player once its state reports true.
            if ((isVisible as W0_2).value as Boolean) {
                val player = videoPlayer
                if (player != null) {
                    // Playback uses the carousel tag's name and the LifecycleOwner read from
                    // LocalLifecycleOwner; when videoPlayer is null, nothing plays.
                    val lifecycleOwner = composerImpl.k(LocalLifecycleOwner) as LifecycleOwner
                    player.play(item, carousels.tag.name, lifecycleOwner)
                }
            }
            // These two calls close the groups opened by T(2056187719) and T(-683297500).
            composerImpl.p(false)
            composerImpl.p(false)
        }
    }
}
