package app.video

/** A list card that plays a video (app.recycler.VideoViewHolder). */
typealias VideoHolder = app.recycler.VideoViewHolder

/** A card's muted, repeating player on its player view (app.recycler.VideoPlayer). */
typealias FocusedPlayback = app.recycler.VideoPlayer
