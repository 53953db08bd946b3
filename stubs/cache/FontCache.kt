// Stand-in for Compose's AsyncTypefaceCache (ui.text.font): a result cache and a permanent cache under one lock.
package cache

import androidx.recyclerview.widget.U0_2
import collection.KeyedCache

class FontCache {
    @JvmField val lock = Any()
    @JvmField val resultCache: Any = U0_2(16)
    @JvmField val permanentCache: Any = KeyedCache()

    companion object {
        /** Stores the loaded typeface (or null) for [font]. */
        @JvmStatic
        fun store(cache: FontCache, entry: Any?, loader: Any?, loaded: Any?) {
            synchronized(cache.lock) {
                (cache.resultCache as U0_2).q(font.FontKey(entry), font.CachedFont(loaded))
            }
        }
    }
}
