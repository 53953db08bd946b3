package app.imageloading

import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.appbar.MaterialToolbar

// The view-binding names of an ImageRequestHandler made as (root, player view, toolbar), the
// remote video player's binding: its first, second and third slots.
val ImageRequestHandler.root: FrameLayout get() = first as FrameLayout
val ImageRequestHandler.primaryHolder: View get() = first as View
val ImageRequestHandler.playerView: PlayerView get() = second as PlayerView
val ImageRequestHandler.secondaryHolder: Any? get() = second
val ImageRequestHandler.tertiaryHolder: Any? get() = third
val ImageRequestHandler.zToolbar: MaterialToolbar get() = third as MaterialToolbar
