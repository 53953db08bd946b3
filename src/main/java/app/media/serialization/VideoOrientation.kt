package app.media.serialization

/** The orientation a video is shot in; the enum stands in the tree as Orientation2. */
typealias VideoOrientation = Orientation2
