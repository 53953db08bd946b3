package theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account2.AppHelper
import app.ui.util.UiUtils

/**
 * The header's theme consumer (AppHelper(background view, player, text views, callback)) takes a
 * style: the background view gets the style's gradient or colour (and its image, when it is an
 * image view), the texts the style's text colour, and the callback the style itself (it starts
 * the style's video or image animation and keeps the style for the app bar); a style with a video
 * plays it in the header's player view.
 */
fun AppHelper.applyAppBarTheme(style: ThemeStyle?) {
    if (style == null) return
    val background = primary as View?
    if (background != null) {
        val drawable = style.backgroundDrawable
        if (drawable != null) background.background = drawable else background.setBackgroundColor(style.backgroundColor)
        val image = style.image
        if (background is ImageView && image != null) UiUtils.setImage(image, background)
    }
    (tertiary as List<*>?)?.forEach { (it as? TextView)?.setTextColor(style.textColor) }
    // The header's video (DatafileParser(player view, listener)): the view's player takes the
    // style's video, muted and looping, and reports to the header's listener.
    val media = secondary as? app.process.DatafileParser
    val playerView = media?.playerView as? androidx.media3.ui.PlayerView
    val video = style.video
    if (playerView != null && video != null) {
        val player = playerView.player as? androidx.media3.exoplayer.ExoPlayer
            ?: androidx.media3.exoplayer.ExoPlayer.Builder(playerView.context).build().also {
                (media?.listener as? androidx.media3.common.Player.Listener)?.let(it::addListener)
                playerView.player = it
            }
        player.setMediaItem(video)
        player.volume = 0f
        player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        player.prepare()
    }
    @Suppress("UNCHECKED_CAST")
    (extra as Function1<Any?, Any?>?)?.invoke(style)
}
