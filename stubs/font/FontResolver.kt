// Stand-in for Compose's font resolution internals (ui.text.font: FontFamilyResolver, FontListFontFamily
// typeface adapter, AsyncFontListLoader, TypefaceRequest/Result) under the names app.lambda's resolver uses.
package font

import kotlinx.coroutines.CoroutineScope

/** FontWeight with its 1..1000 value; the limits split light, medium and heavy requests. */
class FontWeight(@JvmField val weight: Int) {
    fun compareWith(other: FontWeight): Int = weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight
    override fun hashCode(): Int = weight

    companion object {
        @JvmField val LOWER_LIMIT = FontWeight(400)
        @JvmField val UPPER_LIMIT = FontWeight(500)
    }
}

/** FontStyle (0 normal, 1 italic). */
object FontStyle {
    @JvmStatic fun matches(a: Any?, b: Any?): Boolean = a == b
}

/** Font: weight, style and loading strategy (0 blocking, 1 optional, 2 async). */
open class Font(@JvmField val weight: FontWeight, @JvmField val style: Any?, @JvmField val loadingStrategy: Int)

open class FontFamily
class FontListFamily(@JvmField val fonts: List<Any?>) : FontFamily()
class DefaultFontFamily : FontFamily()
class GenericFontFamily(@JvmField val name: String) : FontFamily()

class TypefaceRequest(
    @JvmField val family: FontFamily?,
    @JvmField val weight: FontWeight,
    @JvmField val style: Any?,
    @JvmField val synthesis: Any?,
)

interface TypefaceResult {
    fun isCacheable(): Boolean
}

/** TypefaceResult.Immutable: a typeface that does not change. */
class ImmutableResult(@JvmField val value: Any?, @JvmField val cacheable: Boolean) : TypefaceResult {
    override fun isCacheable(): Boolean = cacheable
}

/** TypefaceResult.Async: the initial typeface while [load] runs. */
class AsyncResult(@JvmField val load: AsyncFontLoad) : TypefaceResult {
    override fun isCacheable(): Boolean = false
}

/** AsyncTypefaceCache.Key. */
data class FontKey(val font: Any?)

/** AsyncTypefaceCache.AsyncTypefaceResult. */
class CachedFont(@JvmField val result: Any?)

/** PlatformFontLoader. */
interface PlatformFontLoader {
    fun loadBlocking(font: Font): Any?
}

/** AsyncFontListLoader: the fonts still to load after the typeface shown first. */
class AsyncFontLoad(
    @JvmField val fonts: List<Font>,
    @JvmField val initial: Any?,
    @JvmField val request: TypefaceRequest,
    @JvmField val cache: Any?,
    @JvmField val onCompletion: Function1<*, *>,
    @JvmField val loader: PlatformFontLoader,
)

/** The coroutine block that runs an [AsyncFontLoad]; no font loads here. */
class AsyncLoadTask(@JvmField val load: AsyncFontLoad, @JvmField val continuation: Any?)

/** FontListFontFamilyTypefaceAdapter: its cache and scope. */
class ListLoader(@JvmField val cache: cache.FontCache, @JvmField val scope: CoroutineScope)

/** PlatformTypefaces. */
interface TypefaceFactory {
    fun createDefault(weight: FontWeight, style: Any?): Any?
    fun createGeneric(family: GenericFontFamily, weight: FontWeight, style: Any?): Any?
}

class ResolveInterceptor(@JvmField val typefaces: Any?)

/** FontFamilyResolverImpl as the resolve lambda reads it. */
class FontResolver(
    @JvmField val listLoader: ListLoader,
    @JvmField val platformLoader: PlatformFontLoader,
    @JvmField val fallback: (TypefaceRequest) -> Any?,
    @JvmField val interceptor: ResolveInterceptor,
)
