/*
 * Gathers many unrelated interface implementations in one class, and the constructor's kind value
 * chooses the branch taken in map and getDigest. The class maps survey responses or product
 * categories to models and looks up JCA digests or key agreements. It also logs profile-installer
 * results, picks subtitle decoders and track types by sample MIME type, acts as a reader that
 * never yields data, and builds preference summaries, binding holders and typefaces.
 * isTextSubtitle accepts exactly the eight MIME types that createDecoder and getTrackType handle,
 * and those two throw on any other type, so callers check it first. The companion holds static
 * helpers for URI paths, store codes, typefaces and survey answers.
 */
package app.util3

import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R
import binding.BindingBase
import binding.BindingHolder
import binding.HolderFactory
import buffers.BufferHolder
import calendar.CalendarRepository
import callbacks.Callback
import app.product.ProductCategory
import channels.ChannelConfig
import clock.Clock2
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.mothership.model.SurveyResponse
import config.ConfigRepository
import coordination.Coordinator
import datafiles.DatafileListener
import factories.Factory
import files.FilePath
import fontrequests.FontRequestCallback
import fonts.FontCallback
import fonts.FontFamilyRef
import fonts.GenericFamily
import fonts.TextStyleSpan
import formats.Format
import listeners.Listener
import logging.AppLogger
import mapping.BindingListener
import mapping.Mapper
import app.process.DatafileParser
import phone.PhoneRegionMetadata
import readers.Reader
import app.model.RegionResolver
import serialization.Deserializer
import shop.ShopRepository
import app.imageloading.ShopBinding
import ssa.SsaTextParser
import state.StateModel
import subrip.SubripTextParser
import subtitles.AnchorController
import subtitles.DependencyKey
import app.survey.SurveySuccess
import ttml.TtmlTextParser
import tx3g.Tx3gTextParser
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement

class AppServices(@JvmField val kind: Int) : AnchorController,
    Mapper<Any?, Any?>,
    Factory,
    Callback,
    Deserializer,
    CalendarRepository,
    Clock2,
    ConfigRepository,
    Listener,
    Reader,
    HolderFactory,
    FontCallback,
    FontRequestCallback {

    override fun isEnabled(): Boolean = true

    /**
     * Kind 2 expects a SurveyResponse. Every other kind casts the value to ProductCategory, so a
     * value of the wrong type throws ClassCastException. A null category title becomes an empty
     * string.
     */
    override fun map(value: Any?): Any? {
        return when (this.kind) {
            2 -> toSurveyAnswers(value as SurveyResponse)
            else -> {
                val category = value as ProductCategory
                ProductCategoriesDataModel(category.title ?: "", category.href, category.imageData)
            }
        }
    }

    override fun extract(source: PhoneRegionMetadata): Any? = source.payload

    @Throws(NoSuchAlgorithmException::class)
    override fun getDigest(algorithm: String?, provider: Provider?): Any {
        return when (this.kind) {
            13 -> {
                if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            }
            else -> {
                if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            }
        }
    }

    /**
     * Ignores both arguments.
     */
    fun defaultScale(f1: Float, f2: Float): Float = 1.0f

    /**
     * Code 7 maps to 6, and every other code, including negative ones, maps to 3.
     */
    fun mapFlags(code: Int): Int = if (code == 7) 6 else 3

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with extra cast to Throwable, so for those codes
     * extra must be null or a Throwable. Any unlisted code, such as 9, logs an empty message at
     * debug level.
     */
    override fun logInstallResult(resultCode: Int, extra: Serializable?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", message, extra as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
    }

    override fun now(): Long = System.currentTimeMillis()

    override fun isTextSubtitle(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return "text/x-ssa" == mimeType ||
            "text/vtt" == mimeType ||
            "application/x-mp4-vtt" == mimeType ||
            "application/x-subrip" == mimeType ||
            "application/x-quicktime-tx3g" == mimeType ||
            "application/pgs" == mimeType ||
            "application/dvbsubs" == mimeType ||
            "application/ttml+xml" == mimeType
    }

    /**
     * Each supported MIME type gets a new decoder instance, and the SSA, tx3g and DVB decoders
     * receive the format's initialization data.
     */
    override fun createDecoder(format: Format): DependencyKey {
        val sampleMimeType = format.sampleMimeType
        val initializationData = format.initializationData
        return when (sampleMimeType) {
            "application/ttml+xml" -> TtmlTextParser()
            "text/x-ssa" -> SsaTextParser(initializationData)
            "text/vtt" -> Coordinator(2)
            "application/x-mp4-vtt" -> DatafileListener(14)
            "application/x-subrip" -> SubripTextParser()
            "application/x-quicktime-tx3g" -> Tx3gTextParser(initializationData)
            "application/pgs" -> ShopBinding(2)
            "application/dvbsubs" -> ShopRepository(initializationData)
            else -> throw IllegalArgumentException("Unsupported MIME type: $sampleMimeType")
        }
    }

    /**
     * For example, text/vtt returns 1 and application/pgs returns 2. The MIME list matches the one
     * in createDecoder, including the throw for any other type.
     */
    override fun getTrackType(format: Format): Int {
        val sampleMimeType = format.sampleMimeType
        return when (sampleMimeType) {
            "application/ttml+xml" -> 1
            "text/x-ssa" -> 1
            "text/vtt" -> 1
            "application/x-mp4-vtt" -> 2
            "application/x-subrip" -> 1
            "application/x-quicktime-tx3g" -> 2
            "application/pgs" -> 2
            "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: $sampleMimeType")
        }
    }

    override fun reset() {}

    /**
     * Ignores the parser and flags, and on every call sets the buffer's flags to 4 and returns -4.
     * Likewise, skip always reports 0 and reset does nothing.
     */
    override fun readData(
        parser: DatafileParser,
        buffer: BufferHolder,
        flags: Int
    ): Int {
        buffer.flags = 4
        return -4
    }

    override fun skip(position: Long): Int = 0

    override fun createState(): Any = StateModel()

    override fun summaryOf(preference: Preference): CharSequence? {
        val editText = preference as EditTextPreference
        // An empty preference text gives the not_set string; otherwise the stored text is
        // returned.
        return if (TextUtils.isEmpty(editText.text)) editText.context.getString(R.string.not_set) else editText.text
    }

    /**
     * Returns the holder of a new BindingListener built from the given arguments, cast to
     * BindingHolder.
     */
    override fun createHolder(binding: BindingBase, localFieldId: Int, queue: ReferenceQueue<Any>?): BindingHolder {
        return BindingListener(binding, localFieldId, queue).holder as BindingHolder
    }

    /**
     * The family argument is ignored. Both typeface entry points delegate to createTypeface and
     * differ only in passing sans-serif or null as the family name.
     */
    override fun createTypefaceSans(family: GenericFamily, style: FontFamilyRef, tokenBindings: Int): Typeface {
        return createTypeface("sans-serif", style, tokenBindings)
    }

    override fun createTypefaceDefault(style: FontFamilyRef, tokenBindings: Int): Typeface {
        return createTypeface(null, style, tokenBindings)
    }

    companion object {
        @JvmField
        var primaryInstance: AppServices? = null
        @JvmField
        var secondaryInstance: AppServices? = null

        /**
         * Returns true unless the path name ends in .class in any letter case; for example,
         * Foo.CLASS gives false.
         */
        @JvmStatic
        fun isNotClassFile(filePath: FilePath): Boolean {
            val appConfig = ChannelConfig.root
            return !filePath.pathName().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun getPathAndQuery(uri: Uri): String {
            val path = uri.path
            val cleanedPath = if (path != null && path.startsWith("/")) path.substring(1) else path
            return if (cleanedPath != null) cleanedPath + buildQueryAndFragment(uri) else ""
        }

        @JvmStatic
        fun splitStoreCodeAndPath(uri: Uri, countryCode: String?): Pair<String?, String> {
            val segments = uri.pathSegments.toMutableList()
            val firstSegment = segments[0]
            val storeCode = if (RegionResolver.hasCode(firstSegment)) {
                segments.removeAt(0)
            } else null
            segments.removeAt(0)
            val path = segments.joinToString("/")
            val result = Pair(storeCode ?: countryCode, path)
            AppLogger.instance.log("fromUri $uri to $result")
            return result
        }

        @JvmStatic
        fun createTypeface(fontFamily: String?, familyRef: FontFamilyRef, tokenBindings: Int): Typeface {
            return if (TextStyleSpan.hasFlag(tokenBindings, 0) && familyRef == FontFamilyRef.regular &&
                (fontFamily == null || fontFamily.isEmpty())
            ) {
                Typeface.DEFAULT
            } else {
                val baseTypeface: Typeface = if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, 0)
                Typeface.create(baseTypeface, familyRef.weight, TextStyleSpan.hasFlag(tokenBindings, 1))
            }
        }

        @JvmStatic
        fun buildQueryAndFragment(uri: Uri): String {
            val query = uri.encodedQuery?.let { "?$it" } ?: ""
            val fragment = uri.encodedFragment?.let { "#$it" } ?: ""
            return query + fragment
        }

        @JvmStatic
        fun toSurveyAnswers(response: SurveyResponse): SurveySuccess {
            val answers = response.survey.mapNotNull { (key, value) ->
                value.answer?.let { key to it }
            }.toMap()
            return SurveySuccess(answers)
        }
    }
}
