package exoplayer

/**
 * A player screen's callback; [kind] says which: 7 the shoppable content's playback reports
 * ([target] the ShoppableContentFragment, [host] its player binding), 26 the full-screen video's,
 * 6 the shoppable content's full-screen button ([target] the MediaInfo, [host] the fragment).
 */
class StoreOperation(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val host: Any?)
