/*
 * Gathers unrelated helpers in one class that acts as a mapper, a list formatter, a codec adapter
 * factory, a key-pair factory and a bitmap cache. The type field picks what map does: 10 turns a
 * review summary into a product review, and any other value turns a basket response into a load
 * state. Stateless helpers for data store files, okio paths, back stack entries, codec creation
 * and the two mappings sit in the companion, so they can be called without an instance. Codec
 * adapters are built by creating the codec, configuring it, starting it and wrapping it, and the
 * codec is released if any of those steps throws.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Trace
import android.view.Surface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.cache.BitmapMemoryCache
import app.cache.CacheKey
import app.cache.CachedBitmap
import app.coordinator.AdapterCoordinator
import app.format.ListFormatter
import logging.AppLogger
import app.media.CodecAdapter
import app.media.CodecAdapterFactory
import app.media.CodecInfo
import app.mothership.data.SynchronousCodecAdapter
import api.ApiError
import app.network.Mapper
import app.result2.ErrorState
import app.result2.LoadState
import app.result2.NetworkError
import app.result2.SuccessResult as ResultSuccess
import app.security.CryptoEngineFactory
import app.storage.DefaultStorageManager
import app.storage.StorageManager
import app.store.StorePickerParams
import app.util.Util
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.mothership.model.LightBasket
import com.elvalin.mothership.model.ProductReviewSummary
import com.gu.toolargetool.TooLargeTool
import com.optimizely.ab.odp.ODPEvent
import okio.Buffer
import okio.Path
import okio.internal.toPath
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AppUtils(val type: Int) :
    Mapper,
    ListFormatter,
    CodecAdapterFactory,
    CryptoEngineFactory,
    BitmapMemoryCache {

    /**
     * Fixes type at 15, so map takes the basket branch. The cast throws ClassCastException unless
     * the storage manager is a DefaultStorageManager.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: List<*>) : this(15) {
        storageManager as DefaultStorageManager
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        /** DataStore's Context.dataStoreFile: the file [fileName] under the app's datastore folder. */
        @JvmStatic
        fun dataStoreFile(context: Context, fileName: String): File = File(context.applicationContext.filesDir, "datastore/$fileName")

        /**
         * Writes the string into a buffer and reads it back as an okio Path, normalizing it only
         * when normalize is true.
         */
        fun toOkioPath(path: String, normalize: Boolean): Path {
            return Buffer().writeUtf8(path).toPath(normalize)
        }

        /**
         * Keeps the file's path text as given, without normalizing it.
         */
        fun toOkioPath(file: File): Path {
            return toOkioPath(file.toString(), false)
        }

        var instance: AppUtils? = null

        fun createBackStackEntry(
            context: Context,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // A fresh random id on each call keeps two entries for the same destination and
            // arguments distinct.
            val stackEntryId = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, bundle, hostLifecycleState, viewModelStoreProvider, stackEntryId, null)
        }

        @Throws(IOException::class)
        fun createCodec(configuration: StorePickerParams): MediaCodec {
            // The cast throws if codecInfo is not a CodecInfo.
            val name = (configuration.codecInfo as CodecInfo).name
            // Traces only the creation step, under a section whose name ends with the codec's
            // name.
            Trace.beginSection("createCodec:$name")
            val mediaCodec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return mediaCodec
        }

        /**
         * Store the error in ProductReview object as opposed to crashing the app.
         */
        fun toProductReview(value: ProductReviewSummary): ProductReview {
            // A missing rating or count becomes 0.0 or 0, so a summary with a null rating and 12
            // ratings gives a review averaging 0.0 with 12 ratings.
            return try {
                ProductReview(
                    averageRating = value.rating ?: 0.0,
                    totalRatings = value.totalRatings ?: 0
                )
            } catch (e: IllegalStateException) {
                // An IllegalStateException from building the review is logged along with the
                // summary, and a default review is returned instead of the exception propagating.
                AppLogger.log("map: Product review invalid $value", emptyArray<Any>(), e)
                ProductReview()
            }
        }

        fun mapBasketState(value: ApiResponse): LoadState {
            // The when has no else branch, so the compiler requires every case to be covered. A
            // success with no quantity maps to 0, and an empty event becomes an error whose
            // message is empty.
            return when (value) {
                is SuccessResult -> ResultSuccess((value.data as LightBasket).totalQuantity ?: 0)
                is ErrorResult -> ErrorState(value.error)
                is EmptyEvent -> ErrorState(ApiError(error = "empty"))
                is NetworkErrorResult -> NetworkError()
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: StorePickerParams): CodecAdapter {
        // Declared outside the try so both catch blocks can release a codec that was created but
        // then failed to configure or start.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            val codec2: MediaCodec = codec

            Trace.beginSection("configureCodec")
            configuration.surface.let {
                var finalFlags = 0
                // The flags become 8 only when there is no surface, the codec requires security
                // and the SDK is 35 or later. For example, a null surface on SDK 34 keeps the
                // flags at 0.
                if (it == null &&
                    (configuration.codecInfo as CodecInfo).secureRequired &&
                    Util.SDK_INT >= 35
                ) {
                    finalFlags = 8
                }
                codec2.configure(
                    configuration.format as MediaFormat,
                    it as Surface?,
                    configuration.crypto as MediaCrypto?,
                    finalFlags
                )
            }
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec2.start()
            Trace.endSection()

            // Wraps the started codec; the coordinator may be null.
            val codecAdapter = SynchronousCodecAdapter(
                codec = codec2,
                coordinator = configuration.coordinator as AdapterCoordinator?
            )
            return codecAdapter
        } catch (e: IOException) {
            // Releases the codec if it was created and then rethrows the same exception, so an
            // IOException or RuntimeException does not leave a codec allocated.
            codec?.release()
            throw e
        } catch (e2: RuntimeException) {
            codec?.release()
            throw e2
        }
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Always misses, because set stores nothing, so callers get null for every key.
     */
    override fun get(key: CacheKey): CachedBitmap? {
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Falls back to the default provider lookup when no provider is given. An unknown
        // algorithm throws NoSuchAlgorithmException.
        return if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(
            algorithm,
            provider
        )
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    /**
     * Returns the activity's simple class name, then "onSaveInstanceState wrote:", then
     * TooLargeTool's breakdown of the bundle.
     */
    fun describeActivitySavedState(activity: Activity, bundle: Bundle): String {
        return buildString {
            append(activity.javaClass.simpleName)
            append(".onSaveInstanceState wrote: ")
            append(TooLargeTool.bundleBreakdown(bundle))
        }
    }

    fun describeFragmentSavedState(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String =
        buildString {
            append(fragment.javaClass.simpleName)
            append(".onSaveInstanceState wrote: ")
            append(TooLargeTool.bundleBreakdown(bundle))
            // Adds a second line for the fragment's arguments only when the fragment has any.
            val args = fragment.arguments
            if (args != null) {
                append("\n* fragment arguments = ")
                append(TooLargeTool.bundleBreakdown(args))
            }
        }

    override fun map(value: Any?): Any? {
        // Any type other than 10 treats value as an ApiResponse. A value of the wrong class throws
        // ClassCastException.
        return when (type) {
            10 -> toProductReview(value as ProductReviewSummary)
            else -> mapBasketState(value as ApiResponse)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun format(list: ArrayList<*>): String {
        // Serializes ODP events into a JSON array string; an empty list gives [].
        val jsonArrayEvents = JSONArray()
        for (event in list as ArrayList<ODPEvent>) {
            val jsonObjectEvent = JSONObject()
            jsonObjectEvent.put("type", event.type)
            jsonObjectEvent.put("action", event.action)
            // Identifiers and data are written only when present, so an event without them carries
            // just type and action.
            if (event.identifiers != null) {
                val jsonObjectIdentifiers = JSONObject()
                for ((key, value) in event.identifiers) {
                    jsonObjectIdentifiers.put(key, value)
                }
                jsonObjectEvent.put("identifiers", jsonObjectIdentifiers)
            }
            if (event.data != null) {
                val jsonObjectData = JSONObject()
                for ((key, value) in event.data) {
                    // Null values become JSONObject.NULL, because putting a plain null would drop
                    // the key. For example, data with a null under "a" is written as "a":null.
                    jsonObjectData.put(key, (value ?: JSONObject.NULL))
                }
                jsonObjectEvent.put("data", jsonObjectData)
            }

            jsonArrayEvents.put(jsonObjectEvent)
        }
        return jsonArrayEvents.toString()
    }
}
