/*
 * Packs several unrelated roles into one object whose three untyped slots are read as whatever
 * each role needs. The roles are: a mapper from a shop category page response to hero carousel
 * data, a keyed answer store with dependent-key removal, a per-composition local value, state
 * accessors, image request option building and transcoding, listener unregistering, and a random
 * back-off built from stored counters. The constructor that runs decides what the slots hold, so a
 * method only works on an instance built for its role; another role's method fails on its first
 * cast. The companion's static helpers check hardware bitmap use and build error results from a
 * request's fallback and error drawables.
 */
package app.imageloading

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.R
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.pelratec.QuestionDependency
import app.bitmappool.BitmapPool
import app.bitmapresource.BitmapResource
import app.bitmaptranscode.BitmapTranscoder
import app.cancellation.Cancellable
import app.decode.DecodeSource
import app.drawing.Spacing
import app.drawstate.StateHolder
import ui.unit.Bounds
import ui.unit.LoadStatus
import app.gif.GifDrawable
import app.herocarousel.model.EmptyModel
import app.herocarousel.model.HeroCarouselData
import app.herocarousel.model.HeroCarouselError
import app.herocarousel.model.HeroCarouselImage
import app.herocarousel.model.HeroCarouselResult
import app.imagerequest.CachePolicy
import app.imagerequest.ErrorResultHolder
import app.imagerequest.ImageRequest
import app.imagerequest.InvalidRequestException
import app.imagerequest.MapperContext
import app.imagesize.Precision
import app.imagesize.ScaleType
import app.imagesize.Size2
import app.imagetarget.ViewTarget
import app.listener.Listener
import app.mapper.ImageMapper
import api.ApiError
import Ba.ProductMapper as ListMapper
import app.mapping.Mapper
import app.model.HrefDataFactory
import app.mothership.switchmaps.SingleProductMapper
import app.product.ProductCategory
import app.productlist.ProductListSection
import app.products.PageType
import app.registry.ListenerRegistry
import app.state.DrawableResource
import app.state.ResourceLoader
import app.state.ResourceMetadata
import app.state.BitmapConfigHolder
import app.state.DiskCacheGate
import app.state.DrawableHelper
import app.state.MemoryPolicy
import app.threadlocal.ComposableLambdas
import app.threadlocal.LongSparseArray2
import app.threadlocal.UnsetMarker
import app.transcode.DrawableTranscoder
import app.transcode.Transcoder
import app.transform.TransformChain
import app.imageloading.HardwareBitmaps as SheetDragCallback
import app.viewbinding.ViewLookup
import com.elvalin.mothership.model.ProductCategoryPage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.s_2

// The three slots hold different types depending on the constructor used; each method reads them as its own types.
class ImageRequestHandler(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : Mapper, Cancellable, Transcoder {

    /**
     * Leaves all three slots null, so any method that casts a slot to a non-null type fails until
     * that slot is assigned.
     */
    constructor() : this(null, null, null)

    /** The store code the shop landing's links are read for (code 8 keeps it in third). */
    var storeCode: String?
        get() = third as String?
        set(value) { third = value }

    /** The shop landing's product list mapper (code 8 keeps it in first). */
    val previewMapper: Any? get() = first

    /** Code 8: the shop landing's category page answer as its hero carousel result. */
    override fun map(input: Any?): Any? = toHeroCarouselResult(input as ApiResponse)

    /**
     * Code 8 pairs a list mapper built around a fresh single product mapper with that same
     * mapper's image mapper, so product lists and the hero and category images share one instance.
     * Code 11 stores an empty sparse array snapshot plus a plain object that setLocalValue locks
     * on. Every other code gives two empty maps and an empty set for the answer store.
     */
    constructor(i: Int) : this(null, null, null) {
        when (i) {
            8 -> {
                val singleProductMapper = SingleProductMapper()
                first = ListMapper(singleProductMapper)
                second = singleProductMapper.imageMapper
            }
            // 10 -> third = c_2(7): com.bumptech.glide.c_2 is not in the build yet; no caller uses code 10.
            11 -> {
                first = AtomicReference(ComposableLambdas.emptyState)
                second = Any()
            }
            else -> {
                first = LinkedHashMap<Object, Object>()
                second = LinkedHashMap<Object, Object>()
                third = LinkedHashSet<Object>()
            }
        }
    }

    /**
     * The arguments go into the slots in reverse order: initialClientState into first,
     * startupConfiguration into second and creationParameters into third.
     */
    constructor(
        creationParameters: ResourceLoader,
        startupConfiguration: DecodeSource,
        initialClientState: ResourceMetadata
    ) : this(initialClientState, startupConfiguration, creationParameters)

    /** The survey answer store (any code but 8 and 11): the answers by question code. */
    @Suppress("UNCHECKED_CAST")
    val primaryHolder: LinkedHashMap<String, String> get() = first as LinkedHashMap<String, String>

    /** The survey answer store: the question codes that depend on an answer, by that answer. */
    @Suppress("UNCHECKED_CAST")
    val secondaryHolder: LinkedHashMap<Any, List<String>?> get() = second as LinkedHashMap<Any, List<String>?>

    /**
     * The answer is read before anything is removed, because the dependency lookup is keyed by the
     * pair of question code and its current answer. Dependents are removed depth first and the key
     * itself last. Example: if "a" holds "yes" and QuestionDependency("a", "yes") lists ["b"],
     * then "b" and its own dependents go before "a". A key with no entry looks up the pair with a
     * null answer.
     */
    fun removeKeyRecursively(key: String) {
        val current = first as LinkedHashMap<String, String>
        val value = current[key]

        // Remove child keys of this key
        val children = (second as LinkedHashMap<Any, Any>)[QuestionDependency(key, value)] as List<String>?
        children?.forEach { removeKeyRecursively(it) }

        current.remove(key)
    }

    /**
     * Outside any composition key, meaning the current key equals the unset marker, the shared
     * value kept in third is returned. Otherwise the current sparse array snapshot is read without
     * locking, and a key that was never stored gives null rather than the shared value.
     */
    fun getLocalValue(): Any? {
        val compositionKey = ComposableLambdas.currentKey()
        if (compositionKey == UnsetMarker.value) {
            return third
        }
        val localMap = (first as AtomicReference<LongSparseArray2>).get()
        val index = localMap.indexOfKey(compositionKey)
        return if (index >= 0) localMap.values[index] else null
    }

    /**
     * This getter, its siblings and the matching setters all cast third to StateHolder and read or
     * write its state in place, so they need an instance whose third slot holds a StateHolder.
     */
    fun getSpacing(): Spacing = (third as StateHolder).state.spacing

    fun getLoadStatus(): LoadStatus = (third as StateHolder).state.status

    fun getSecondaryHolder(): Listener? = second as Listener?

    fun getBounds(): Bounds = (third as StateHolder).state.bounds

    fun getTimestamp(): Long = (third as StateHolder).state.timestamp

    /**
     * Only a success is turned into carousel data. An error result carries its API error, an empty
     * event becomes an error with a locally built ApiError, and a network error yields the empty
     * model instead of an error.
     */
    fun toHeroCarouselResult(value: ApiResponse): HeroCarouselResult =
        when (value) {
            is SuccessResult -> {
                val data = value.data as ProductCategoryPage

                val titleImages = data.categoryLinks
                val imageMapper = second as ImageMapper
                // Each category link gets its href parsed against the store code in third, which
                // must be set beforehand because the non-null cast throws on the null left by the
                // code 8 constructor. Its image goes through the shared image mapper, and a
                // missing link list gives an empty list.
                val categories = if (titleImages != null) {
                    ArrayList<ProductCategory>(titleImages.size).apply {
                        for (titleImage in titleImages) {
                            add(
                                ProductCategory(
                                    title = titleImage.title,
                                    href = HrefDataFactory.parseHref(third as String, titleImage.href),
                                    imageData = imageMapper.mapImage(titleImage.image)
                                )
                            )
                        }
                    }
                } else emptyList()

                // Listings are collected in order, and a listing whose products are null or empty,
                // or whose mapping gives null, adds a null entry that filterNotNull drops at the
                // end. Example: three listings where the second has no products give two sections.
                val productListings = data.productListings
                val collection = if (productListings != null) {
                    ArrayList<ProductListSection?>(productListings.size).apply {
                        for (productListing in productListings) {
                            add(productListing.products?.takeIf { it.isNotEmpty() }?.let {
                                (first as ListMapper).map(it)
                            }?.let {
                                ProductListSection(
                                    title = productListing.title,
                                    pageSurveyId = null,
                                    slug = productListing.slug,
                                    type = PageType.STANDARD,
                                    filterType = null,
                                    products = it,
                                    shopPageTheme = null,
                                    shopThemeHeader = null
                                )
                            })
                        }
                    }
                } else null

                // Hero links map like category links, with the carousel id taken from the image
                // title, then from its alt text, then as an empty string.
                val hero = data.hero
                val heroImages = if (hero != null) {
                    ArrayList<HeroCarouselImage>(hero.size).apply {
                        for (heroLink in hero) {
                            add(
                                HeroCarouselImage(
                                    _id = heroLink.image.title ?: heroLink.image.alt ?: "",
                                    href = HrefDataFactory.parseHref(third as String, heroLink.href),
                                    image = imageMapper.mapImage(heroLink.image)
                                )
                            )
                        }
                    }
                } else emptyList()

                // A missing listing list and one whose entries were all dropped both end as an
                // empty product listing.
                HeroCarouselData(
                    categoryList = categories,
                    heroImagesList = heroImages,
                    productListing = collection?.filterNotNull() ?: emptyList()
                )
            }

            is ErrorResult -> HeroCarouselError(value.error)
            is EmptyEvent -> HeroCarouselError(ApiError(0, "", null, null, 13))
            is NetworkErrorResult -> EmptyModel
        }

    fun buildOptions(params: ImageRequest, resolver: Size2): MapperContext {
        // Falls back to ARGB_8888 in two cases. The first is when transformations are requested
        // with a config outside the set transformations accept. The second is when a hardware
        // config is asked for but the request or its view target cannot take one, or the memory
        // policy in third refuses hardware for this size. Otherwise the requested config is kept.
        val config = if ((params.transformations.isNotEmpty() && params.bitmapConfig !in BitmapConfigHolder.transformationConfigs)
            || (SheetDragCallback.isHardwareBitmapConfig(params.bitmapConfig)
                    && (!canUseHardwareConfig(params, params.bitmapConfig)
                    || !(third as MemoryPolicy).allowsHardwareFor(resolver)))
        ) Bitmap.Config.ARGB_8888 else params.bitmapConfig

        // An undefined width or height forces FIT. Example: a size of 200 by undefined ignores the
        // requested scale.
        val scale = if (resolver.width == Precision.undefined || resolver.height == Precision.undefined) ScaleType.FIT else params.scale
        // Reuse stays on only when the request allows it, there are no transformations and the
        // chosen config is not ALPHA_8. This checks the config after fallback, so a hardware
        // request changed to ARGB_8888 can still be reused.
        val canShareCache = params.allowReuse && params.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val disallowReuse = DrawableHelper.allowInexactSize(params)
        val listener = params.diskCachePolicy
        val probeTransform = params.networkCachePolicy

        // Request fields are passed across by position into the new context, with colorSpace and
        // enforceStecCompliance left null.
        return MapperContext(
            context = params.context,
            targetConfig = config,
            colorSpace = null,
            size = resolver,
            scale = scale,
            repeatCount = disallowReuse,
            allowReuse = canShareCache,
            allowRgb565 = params.allowRgb565,
            enforceStecCompliance = null,
            allowHardware = params.headers,
            allowBuffer = params.tags,
            borderWidth = params.parameters,
            fallbackBitmap = params.memoryCachePolicy,
            errorListener = listener,
            probeTransform = probeTransform
        )
    }

    /**
     * Hands back the same context object when neither check changes anything, and otherwise builds
     * a copy that differs only in config and cache policy.
     */
    fun adjustRequestOptions(options: MapperContext): MapperContext {
        var config = options.targetConfig
        var cachePolicy = options.probeTransform
        var modified = false

        // If hardware bitmap is not supported, fallback to software
        if (SheetDragCallback.isHardwareBitmapConfig(config) && !(third as MemoryPolicy).allowsHardware()) {
            config = Bitmap.Config.ARGB_8888
            modified = true
        }

        // Reading is turned off while the gate reports itself unavailable
        if (options.probeTransform.readEnabled) {
            val gate = second as DiskCacheGate
            var disableCaching = false
            // The gate is refreshed and its availability read under the gate's own monitor, so
            // both steps see one state; the lock is released before the policy is changed.
            synchronized(gate) {
                gate.refresh()
                disableCaching = gate.available
            }

            if (!disableCaching) {
                cachePolicy = CachePolicy.DISABLED
                modified = true
            }
        }

        return if (modified) {
            MapperContext(
                context = options.context,
                targetConfig = config,
                colorSpace = options.colorSpace,
                size = options.size,
                scale = options.scale,
                repeatCount = options.repeatCount,
                allowReuse = options.allowReuse,
                allowRgb565 = options.allowRgb565,
                enforceStecCompliance = options.enforceStecCompliance,
                allowHardware = options.allowHardware,
                allowBuffer = options.allowBuffer,
                borderWidth = options.borderWidth,
                fallbackBitmap = options.fallbackBitmap,
                errorListener = options.errorListener,
                probeTransform = cachePolicy
            )
        } else {
            options
        }
    }

    /**
     * Outside a composition key, the value replaces the shared default in third without locking.
     * Inside one, writers serialise on the lock object in second. An existing key is overwritten
     * in the current array, while a new key stores the array returned by withEntry through the
     * atomic reference, which getLocalValue then reads.
     */
    fun setLocalValue(value: Any?) {
        val compositionKey = ComposableLambdas.currentKey()
        if (compositionKey == UnsetMarker.value) {
            third = value
            return
        }
        synchronized(second!!) {
            val localMap = (first as AtomicReference<LongSparseArray2>).get()
            val index = localMap.indexOfKey(compositionKey)
            if (index >= 0) {
                localMap.values[index] = value
            } else {
                val updatedMap = localMap.withEntry(compositionKey, value)
                (first as AtomicReference<LongSparseArray2>).set(updatedMap)
            }
        }
    }

    fun setSpacing(spacing: Spacing) {
        (third as StateHolder).state.spacing = spacing
    }

    fun setLoadStatus(status: LoadStatus) {
        (third as StateHolder).state.status = status
    }

    fun setSecondaryHolder(value: Listener?) {
        second = value
    }

    fun setBounds(bounds: Bounds) {
        (third as StateHolder).state.bounds = bounds
    }

    fun setTimestamp(timestamp: Long) {
        (third as StateHolder).state.timestamp = timestamp
    }

    /**
     * Removes the callback held in third from the list registered under the key in second. A key
     * with no list returns early, and the list is written back only while it still has entries.
     */
    fun unregisterCallback() {
        val listenerMap = first as ListenerRegistry
        val key = second as String?
        val list = listenerMap.get(key) as MutableList<Any?>? ?: return
        list.remove(third as s_2?)
        if (list.isNotEmpty()) {
            listenerMap.set(key, list)
        }
    }

    /**
     * Only bucket maps with more than 100 keys are pruned, and then every bucket missing from
     * keepKeys is dropped, so a map of exactly 100 stays whole. Removing while iterating works
     * here because ConcurrentHashMap key iteration does not throw on concurrent change.
     */
    fun pruneExperimentBuckets(keepKeys: Set<String>) {
        val allProductListers = third as ConcurrentHashMap<String, Any?>

        for (productListerId in allProductListers.keys) {
            val productLister = allProductListers[productListerId] as Map<String, Any?>
            val experimentBucketPairs = productLister["experiment_bucket_map"] as ConcurrentHashMap<String, Any?>?
            if (experimentBucketPairs != null && experimentBucketPairs.keys.size > 100) {
                for (bucket in experimentBucketPairs.keys) {
                    if (!keepKeys.contains(bucket)) {
                        experimentBucketPairs.remove(bucket)
                    }
                }
            }
        }

        // After pruning, the whole lister map is handed to a SaveTask run on the executor of the
        // binding held in first.
        val shopBinding = first as ShopBinding
        SaveTask(shopBinding, allProductListers).executeOnExecutor(shopBinding.executor as ExecutorService)
    }

    /**
     * Gives the same result as map, since both entry points go through toHeroCarouselResult.
     */
    override fun transform(input: Any?): Any = toHeroCarouselResult(input as ApiResponse)

    /**
     * Any drawable that is neither a BitmapDrawable nor a GifDrawable gives null, so callers need
     * to handle a missing result.
     */
    override fun transcode(input: DrawableResource, options: TransformChain): DrawableResource? {
        val obj = input.get() as Drawable
        return when (obj) {
            // Bitmaps are wrapped and handed to the bitmap transcoder
            is BitmapDrawable -> {
                val resource =
                    BitmapResource.obtain(obj.bitmap, first as BitmapPool)
                (second as BitmapTranscoder).transcode(resource, options)
            }
            // GIF drawables go to the drawable transcoder
            is GifDrawable -> {
                (third as DrawableTranscoder).transcode(input, options)
            }
            else -> null
        }
    }

    // Random delay below a bound that moves from lower toward upper as the share of forbidden results grows
    fun randomDelay(lower: Long, upper: Long): Long {
        // Counters below zero count as zero, and the added 1 keeps the divisor positive when both
        // counters are zero, which leaves the bound at lower. Example: lower 1000, upper 5000, 3
        // forbidden and 6 successful give 1000 + 3/10 × 4000 = 2200. The result is then a uniform
        // draw in [0, 2200) from the Random in second.
        val preferences = getPreferences()
        val forbidden = Math.max(0L, preferences.getLong("FORBIDDEN_COUNT", 0L))
        val delay = lower + (forbidden.toFloat() /
                (forbidden + Math.max(0L, preferences.getLong("SUCCESSFUL_COUNT", 0L)) + 1L) *
                (upper - lower)).toLong()
        return ((second as Random).nextFloat() * delay).toLong()
    }

    fun getPreferences(): SharedPreferences {
        // The file name appends the text of third, so a null third gives a name ending in "null";
        // mode 0 is private.
        val name = "v5_gtmContainerRefreshPolicy_" + (third as String?)
        return (first as Context).getSharedPreferences(name, 0)
    }

    companion object {
        /**
         * The view must be an AppBarLayout or the cast throws. The id variable holds the last id
         * looked up, so the exception names whichever child is missing: the collapsing toolbar, or
         * the toolbar once the first was found.
         */
        fun bind(view: View): ImageRequestHandler {
            val constraintLayout = view as AppBarLayout
            var id = R.id.collapsingToolbarLayoutRes
            val collapsingToolbarLayout =
                ViewLookup.findChildViewById(view, id)
                        as CollapsingToolbarLayout?
            if (collapsingToolbarLayout != null) {
                id = R.id.toolbarRes
                val toolbar =
                    ViewLookup.findChildViewById(view, id) as Toolbar?
                if (toolbar != null) {
                    return ImageRequestHandler(constraintLayout, collapsingToolbarLayout, toolbar)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        /**
         * A non-hardware config is accepted outright. A hardware config needs the request to allow
         * hardware and, for a view target, a view that is either not yet attached or hardware
         * accelerated; other target types are accepted.
         */
        fun canUseHardwareConfig(request: ImageRequest, config: Bitmap.Config?): Boolean {
            if (!SheetDragCallback.isHardwareBitmapConfig(config)) return true
            if (!request.allowHardware) return false
            val target = request.target
            return if (target is ViewTarget) {
                val view = target.view
                !view.isAttachedToWindow || view.isHardwareAccelerated
            } else {
                true
            }
        }

        /**
         * An invalid request tries the fallback drawable first and the error drawable only if no
         * fallback resolves, while any other failure goes straight to the error drawable. The
         * drawable may be null when neither resolves.
         */
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResultHolder {
            val drawable =
                if (throwable is InvalidRequestException) {
                    val fallback = request.defaults.fallback
                    DrawableHelper.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, fallback)
                        ?: DrawableHelper.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
                } else {
                    DrawableHelper.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
            return ErrorResultHolder(drawable, request, throwable)
        }
    }

    /** The survey answer store: the set (third) of question codes whose answers a save keeps. */
    @Suppress("UNCHECKED_CAST")
    val retainedKeys: MutableSet<String> get() = third as MutableSet<String>

    // As Tag Manager's container resource loader (app.dispatch.ServiceTask): its context, container
    // id and random source; getContainerPreferences is the loader's counters file.
    @JvmField
    var context: Context? = null

    @JvmField
    var containerId: String? = null

    @JvmField
    var random: java.util.Random? = null

    /**
     * context must be set first or the !! throws. MODE_PRIVATE is the same mode getPreferences
     * passes as 0, but this name lacks the v5 prefix, so the two methods read different files.
     */
    fun getContainerPreferences(): SharedPreferences =
        context!!.getSharedPreferences("_gtmContainerRefreshPolicy_$containerId", Context.MODE_PRIVATE)

    // As Optimizely's UserProfileCache (app.dispatch.ServiceCallTask): its disk cache, logger and the
    // profiles in memory.
    @JvmField
    var store: Any? = null

    @JvmField
    var logger: Any? = null

    @JvmField
    var profiles: Any? = null
}
