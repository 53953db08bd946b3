/*
 * Bundles many unrelated roles into one object, and the constructor used decides the role:
 * timed-sample section reader, in-memory image header reader, client plugin factory, AES-GCM and
 * AES-CMAC key builder, page and feed mapper, SVG size and reference resolver, type-erasure
 * helper, push notification renderer, and media extractor holder. Every role keeps its state in
 * the three untyped slots primary, secondary and tertiary. Each method casts those slots to the
 * types its own role expects, so calling it on an instance built for another role fails at the
 * cast. map is the one method that reads kind. Some roles need a call order: initialize before
 * consume, and prepare before install.
 */
package app.support

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import attributes.AttributeKey
import attributes.TypeInfo
import app.feed.mapper.FeedItemMapper
import callbacks.CallbackFunction
import checks.Checks
import client.Client
import collect.ListSupport
import collect.Transforms
import com.bumptech.glide.load.ImageHeaderParser
import com.elvalin.mothership.model.ContentPage
import com.elvalin.mothership.model.HrefLang
import com.elvalin.mothership.model.PageSettings
import com.elvalin.mothership.model.Widget
import com.elvalin.utils.magic.HrefData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.e_2
import com.google.firebase.messaging.o_2
import compat.ChannelCompat
import crypto.Bytes
import crypto.SecretKeyBytes
import crypto.cmac.CmacKey
import crypto.cmac.CmacParameters
import crypto.cmac.CmacVariant
import crypto.gcm.GcmKey
import crypto.gcm.GcmParameters
import crypto.gcm.GcmVariant
import descriptors.ClassRef
import descriptors.TypeParameterRef
import erasure.ErasureAttributes
import errors.ErrorType
import feed.FeedSettings
import geometry.Box
import image.ImageSourceReader
import image.header.HeaderParser
import image.io.ByteBufferStream
import image.pool.ArrayPool
import image.util.ByteBuffers
import jobs.IndexedJob
import loaders.ContextLoader
import logging.TagLog
import mapping.ListMapper
import mapping.Mapper
import mapping.MappingError
import media.audio.AudioProcessor
import media.audio.SonicProcessor
import media.audio.StreamFormat
import media.common.Format
import media.common.FormatBuilder
import media.common.MimeTypes
import media.datasource.DataReader
import media.extractor.DefaultInput
import media.extractor.Extractor
import media.extractor.ExtractorOutput
import media.extractor.ExtractorsFactory
import media.extractor.TrackOutput
import media.functions.IndexedFunction
import media.processing.SilenceSkippingProcessor
import media.source.ProgressivePeriod
import media.source.UnrecognizedFormatException
import media.ts.SectionReader
import media.ts.TrackIds
import media.util.Assertions
import media.util.ParsableByteArray
import media.util.TimestampAdjuster
import media.util.Util
import notifications.NotificationParams
import org.json.JSONException
import app.textwidget.WidgetMapper
import plugins.ClientPlugin
import providers.ValueProvider
import results.PageError
import results.PageLayout
import results.PageRedirect
import results.PageResult
import storage.LockBasedStorage
import storage.MemoizedFunction
import svg.SvgContainer
import svg.SvgElementBase
import svg.SvgObject
import svg.SvgParseException
import svg.SvgParser
import svg.SvgRoot
import svg.SvgUnit
import tasks.TaskSource
import text.SeparatorJoiner
import typeutil.TypeHelpers
import types.ErasureKey
import types.FlexibleTypeRef
import types.SimpleTypeRef
import types.StarProjectionRef
import types.TypeErasureSupport
import types.TypeProjectionRef
import types.TypeRef
import types.TypeSubstitutor
import types.TypeUtils
import types.UnwrappedTypeRef
import types.Variance
import util.StaticUtils
import widgets.ContainerModel
import widgets.GroupModel
import widgets.LayoutModel
import widgets.SectionModel
import widgets.WidgetModel
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.GZIPInputStream
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * The slots hold Any?, and methods cast them to generic lists, maps and function types, which
 * makes these casts unchecked.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MultiRoleHelper : ClientPlugin, Mapper<Any?, Any?>, SectionReader, ImageSourceReader {
    /**
     * Role tag fixed at construction. The dedicated constructors set it to 16, 10, 3, 0, 11, 9, 8
     * or 15; the others take it as an argument. Only map reads it: 1 routes the value to
     * toPageResult, and any other value routes it to mapFeedItems.
     */
    @JvmField
    val kind: Int

    /**
     * First role slot. Depending on the constructor it holds a Format, an executor, a ByteBuffer,
     * key parameters, an SvgRoot, a locale string, a Context, an extractor factory, an audio
     * processor array or a configuration lambda.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot. Examples are the timestamp adjuster after initialize, the header parser
     * list, key material, the notifying service, the chosen extractor, the WidgetMapper, or the
     * plugin body lambda.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third role slot. Examples are the track output after initialize, the array pool, the key id
     * requirement, the notification params, the current extractor input, a ListMapper, the SVG id
     * cache, or the plugin AttributeKey.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only kind and leaves all three slots null, so the caller must assign them before
     * calling any method that casts them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Must run before consume, which casts both values stored here. The adjuster goes into
     * secondary and the new track output into tertiary. The track is created under the id just
     * generated and is immediately given the Format held in primary, so the instance must hold a
     * Format there, as the mimeType constructor provides.
     */
    override fun initialize(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIds) {
        this.secondary = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.getTrackId()
        val output = extractorOutput.track(idGenerator.trackId, 5)
        this.tertiary = output
        output.format(this.primary as Format)
    }

    /**
     * Runs the creation lambda from primary to get a fresh configuration and lets block adjust it.
     * It then packs the AttributeKey from tertiary, that configuration and the body lambda from
     * secondary into the instance that install later unpacks. Only an instance from the name
     * constructor has these three slot types.
     */
    override fun prepare(block: (Any?) -> Unit): Any {
        val config = (this.primary as () -> Any?).invoke()
        block.invoke(config)
        val body = this.secondary as (Any?) -> Unit
        val key = this.tertiary as AttributeKey
        return ClientPluginInstance(key, config, body)
    }

    /**
     * Writes the whole remaining payload as one sample. It does nothing while the sample time or
     * the adjuster offset is still unset, so data arriving before the adjuster knows its timing is
     * dropped rather than written with a wrong time.
     */
    override fun consume(data: ParsableByteArray) {
        // Fails fast when initialize has not stored an adjuster yet.
        Assertions.checkStateNotNull(this.secondary as TimestampAdjuster?)
        val sdkInt = Util.SDK_INT
        val adjuster = this.secondary as TimestampAdjuster
        // -9223372036854775807L marks an unset time
        val sampleTimeUs = synchronized(adjuster) {
            val lastUnadjusted = adjuster.lastUnadjustedTimestampUs
            // Example: a last unadjusted time of 1_000_000 µs with an offset of 500 gives a sample
            // time of 1_000_500 µs. Before any timestamp has been seen, the first-sample timestamp
            // is used instead.
            if (lastUnadjusted != -9223372036854775807L) lastUnadjusted + adjuster.timestampOffsetUs else adjuster.getFirstSampleTimestampUs()
        }
        val offsetAdjuster = this.secondary as TimestampAdjuster
        val offsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.timestampOffsetUs
        }
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as Format
            // The format is rebuilt only when the offset differs from the one it already carries.
            // The new Format is stored back in primary so later calls compare against it, and the
            // track output receives it before the sample that depends on that offset.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = Format(builder)
                this.primary = updated
                (this.tertiary as TrackOutput).format(updated)
            }
            // The size is taken before sampleData consumes the bytes. The same count then goes to
            // sampleMetadata, so the metadata covers exactly the bytes just appended at the
            // computed time.
            val sampleSize = data.bytesLeft()
            (this.tertiary as TrackOutput).sampleData(data, sampleSize, 0)
            (this.tertiary as TrackOutput).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
        }
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val buffer = ByteBuffers.rewind(this.primary as ByteBuffer)
        val arrayPool = this.tertiary as ArrayPool
        val notFound = -1
        if (buffer != null) {
            val parsers = this.secondary as ArrayList<*>
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val orientation: Int
                try {
                    // The finally block resets the position even when a parser throws, so the
                    // exception escapes with the buffer rewound. It also guarantees that the next
                    // parser reads from byte 0 rather than from wherever the previous parser
                    // stopped.
                    orientation = parser.getOrientation(buffer, arrayPool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return notFound
        }
        return notFound
    }

    /**
     * Rewinds the buffer first so decoding always starts at byte 0, even after the header reads
     * above have moved it. The result is null when BitmapFactory cannot decode the bytes with the
     * given options.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val buffer = ByteBuffers.rewind(this.primary as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
    }

    /**
     * No-op: the data already sits in a ByteBuffer, so there is no growing read buffer to limit.
     */
    override fun stopGrowingBuffers() {
    }

    /**
     * Expects the object prepare returned. The body lambda runs against a fresh PluginBuilder so
     * it can register hooks and an onClose action. onClose is copied back onto the instance for
     * later shutdown, and each collected hook is then installed on the client in registration
     * order.
     */
    override fun install(plugin: Any, scope: Client) {
        val instance = plugin as ClientPluginInstance
        val builder = PluginBuilder(instance.key, scope, instance.config)
        instance.body.invoke(builder)
        instance.onClose = builder.onClose
        for (hookHandler in builder.hooks as ArrayList<HookHandler>) {
            val handler = hookHandler.handler
            hookHandler.hook.install(scope, handler)
        }
    }

    /**
     * Returns the AttributeKey that the name constructor built. Calling it before that constructor
     * has run fails at the cast.
     */
    override fun getKey(): AttributeKey {
        return this.tertiary as AttributeKey
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val buffer = ByteBuffers.rewind(this.primary as ByteBuffer)
        return StaticUtils.getImageType(this.secondary as ArrayList<*>, buffer)
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): GcmKey {
        val parameters = this.primary as GcmParameters?
        if (parameters != null) {
            val keyMaterial = this.secondary as SecretKeyBytes?
            if (keyMaterial != null) {
                val length = (keyMaterial.bytes as Bytes).data.size
                // The material must be exactly the size the parameters declare. For example, 16
                // bytes against a declared 32 throws here.
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = GcmVariant.NO_PREFIX
                val variant = parameters.variant
                // Any variant other than NO_PREFIX needs an id, and NO_PREFIX forbids one. Once
                // both checks pass, the prefix branches below can cast tertiary to Int without a
                // null check.
                if (variant != noPrefix && (this.tertiary as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (this.tertiary as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix = if (variant == noPrefix) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant == GcmVariant.TINK) {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((this.tertiary as Int).toInt()).array())
                } else {
                    // A variant outside the three known ones is a programming error, so it throws
                    // IllegalStateException rather than GeneralSecurityException.
                    if (variant != GcmVariant.CRUNCHY) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (this.primary as GcmParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((this.tertiary as Int).toInt()).array())
                }
                return GcmKey(parameters, keyMaterial, outputPrefix, this.tertiary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildCmacKey(): CmacKey {
        val parameters = this.primary as CmacParameters?
        if (parameters != null) {
            val keyMaterial = this.secondary as SecretKeyBytes?
            if (keyMaterial != null) {
                val length = (keyMaterial.bytes as Bytes).data.size
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = CmacVariant.NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (this.tertiary as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (this.tertiary as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: Bytes
                if (variant == noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (variant != CmacVariant.TINK && variant != CmacVariant.LEGACY) {
                    if (variant != CmacVariant.CRUNCHY) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (this.primary as CmacParameters).variant)
                    }
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((this.tertiary as Int).toInt()).array())
                } else {
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((this.tertiary as Int).toInt()).array())
                }
                return CmacKey(this.primary as CmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Reports the read position of the input that extractFromStream last stored in tertiary, or -1
     * when no input has been stored yet.
     */
    fun getContentLength(): Long {
        val input = this.tertiary as DefaultInput?
        return input?.position ?: -1L
    }

    /**
     * Prefers the attributes' default type with its arguments replaced by stars. It falls back to
     * the ErrorType held lazily in secondary when there is no default type or the replacement
     * yields null. The lazy value is computed only on that first fallback.
     */
    fun getDefaultType(attributes: ErasureAttributes): UnwrappedTypeRef {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = TypeHelpers.replaceArgumentsWithStars(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (this.secondary as Lazy<*>).value as ErrorType
    }

    /**
     * Returns Box(0, 0, width, height) only when the width is non-zero and in an absolute unit,
     * meaning not percent, em or ex. Every other case returns the all -1 box, which callers get
     * back as an unknown size.
     */
    fun computeBounds(): Box {
        val root = this.primary as SvgRoot
        val widthLength = root.width
        val heightLength = root.height
        if (widthLength != null && !widthLength.isZero()) {
            val percent = SvgUnit.percent
            val unit = widthLength.unit
            if (unit != percent) {
                val em = SvgUnit.em
                if (unit != em) {
                    val ex = SvgUnit.ex
                    if (unit != ex) {
                        val width = widthLength.floatValue()
                        val height: Float
                        if (heightLength != null) {
                            val heightUnit = heightLength.unit
                            // A height that is present but zero or relative makes the whole size
                            // unknown, even when the width is valid.
                            if (heightLength.isZero() || heightUnit == percent || heightUnit == em || heightUnit == ex) {
                                return Box(-1.0f, -1.0f, -1.0f, -1.0f)
                            }
                            height = heightLength.floatValue()
                        } else {
                            val viewBox = (this.primary as SvgRoot).viewBox
                            // With no height, the viewBox aspect ratio scales the width. Example:
                            // width 200 with a 100×50 viewBox gives 50 * 200 / 100 = 100. Without
                            // a viewBox the height equals the width.
                            height = if (viewBox != null) viewBox.height * width / viewBox.width else width
                        }
                        return Box(0.0f, 0.0f, width, height)
                    }
                }
            }
        }
        return Box(-1.0f, -1.0f, -1.0f, -1.0f)
    }

    /**
     * kind 1 maps one ContentPage to a PageResult. Every other kind treats the value as a list of
     * feed items, and a null list yields an empty list.
     */
    override fun map(value: Any?): Any? {
        return when (kind) {
            1 -> toPageResult(value as ContentPage)
            else -> mapFeedItems(value as List<*>?)
        }
    }

    /**
     * Bundles both arguments into one ErasureKey and invokes the memoized function in tertiary
     * with it. Equal pairs therefore share one entry in that function's storage.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterRef, typeAttr: ErasureAttributes): TypeRef {
        val key = ErasureKey(typeParameter, typeAttr)
        val result = (this.tertiary as MemoizedFunction).invoke(key)
        return result as TypeRef
    }

    /**
     * Returns true when the message is handled here: either its noui flag is set, so nothing is
     * shown, or a notification is posted. It returns false only when the app's own process is
     * found with importance 100 while the keyguard is not restricting input, which leaves display
     * to the caller.
     */
    fun handleNotification(): Boolean {
        if ((this.tertiary as NotificationParams).getBoolean("gcm.n.noui")) {
            return true
        }
        val service = this.secondary as FirebaseMessagingService
        // The foreground check is skipped while the keyguard restricts input, so on a locked
        // screen the notification is always built and posted.
        if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            val myPid = android.os.Process.myPid()
            val runningAppProcesses = (service.getSystemService("activity") as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                // Only the entry for this process matters. Once it is found, the loop stops
                // whether or not the process is in the foreground.
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        // a foreground process gets no notification
                        if (info.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }
        val imageUrl = (this.tertiary as NotificationParams).getString("gcm.n.image")
        val download: o_2?
        if (!TextUtils.isEmpty(imageUrl)) {
            download = try {
                o_2(URL(imageUrl))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
                null
            }
        } else {
            download = null
        }
        // The download is submitted to the executor in primary before the notification is
        // assembled, so fetching overlaps with the building work below. The TaskSource's task is
        // kept with the download and awaited near the end.
        if (download != null) {
            val executor = this.primary as ExecutorService
            val taskSource = TaskSource()
            download.b = executor.submit(IndexedJob(28, download, taskSource))
            download.c = taskSource.task
        }
        val params = this.tertiary as NotificationParams
        val unusedRequestCodes = e_2.a
        val packageManager = service.packageManager
        val packageName = service.packageName
        // Falls back to Bundle.EMPTY when the package lookup fails or has no meta-data. Later
        // getString calls then return null and getInt calls return their given default, instead of
        // failing.
        val metaData: Bundle = run meta@{
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
                if (applicationInfo != null) {
                    val bundle = applicationInfo.metaData
                    if (bundle != null) {
                        return@meta bundle
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
            }
            Bundle.EMPTY
        }
        val requestedChannel = params.getString("gcm.n.android_channel_id")
        // Yields null below API 26, or when the app targets below 26, so the builder gets no
        // channel. Otherwise it tries, in order, the message's requested channel if the app
        // created it, then the manifest default if created. Failing both, it ensures the fallback
        // channel exists, labelled from the string resource or "Misc", and returns its id.
        val channelId: String? = run channel@{
            if (Build.VERSION.SDK_INT < 26) {
                return@channel null
            }
            try {
                if (service.packageManager.getApplicationInfo(service.packageName, 0).targetSdkVersion < 26) {
                    return@channel null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return@channel null
            }
            val notificationManager = service.getSystemService(NotificationManager::class.java)!!
            if (!TextUtils.isEmpty(requestedChannel)) {
                if (notificationManager.getNotificationChannel(requestedChannel) != null) {
                    return@channel requestedChannel
                }
                Log.w("FirebaseMessaging",
                        "Notification Channel requested (" + requestedChannel
                        + ") has not been created by the app. Manifest configuration, or default, value will be used.")
            }
            val manifestChannel = metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
            if (!TextUtils.isEmpty(manifestChannel)) {
                if (notificationManager.getNotificationChannel(manifestChannel) != null) {
                    return@channel manifestChannel
                }
                Log.w("FirebaseMessaging",
                        "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.")
            } else {
                Log.w("FirebaseMessaging",
                        "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.")
            }
            // The fallback channel is created only once; later messages find it through
            // getFallbackChannel and reuse it.
            if (ChannelCompat.getFallbackChannel(notificationManager) == null) {
                val identifier = service.resources
                        .getIdentifier("fcm_fallback_notification_channel_label", "string", service.packageName)
                val label: String
                if (identifier == 0) {
                    Log.e("FirebaseMessaging",
                            "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.")
                    label = "Misc"
                } else {
                    label = service.getString(identifier)
                }
                notificationManager.createNotificationChannel(ChannelCompat.createFallbackChannel(label))
            }
            "fcm_fallback_notification_channel"
        }
        val ownPackageName = service.packageName
        val resources = service.resources
        val ownPackageManager = service.packageManager
        // the single-argument builder leaves the channel id unset
        val builder = NotificationCompat.Builder(service)
        if (channelId != null) {
            builder.setChannelId(channelId)
        }
        // Title and body go through the localization-aware lookup, so they may come from string
        // resources named in the message. The body also becomes a BigTextStyle so long text can
        // expand, and empty values leave the fields unset.
        val title = params.getLocalizationAwareString(resources, ownPackageName, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
        }
        val body = params.getLocalizationAwareString(resources, ownPackageName, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(body)
            builder.setStyle(bigTextStyle)
        }
        val iconName = params.getString("gcm.n.icon")
        // Candidate order: a drawable named in the message, a mipmap of the same name, the
        // manifest default icon, the app's own icon, and finally the platform default icon. Each
        // id must be non-zero and pass e_2.a before it is accepted.
        val smallIcon: Int = run icon@{
            if (!TextUtils.isEmpty(iconName)) {
                var identifier = resources.getIdentifier(iconName, "drawable", ownPackageName)
                if (identifier != 0 && e_2.a(resources, identifier)) {
                    return@icon identifier
                }
                identifier = resources.getIdentifier(iconName, "mipmap", ownPackageName)
                if (identifier != 0 && e_2.a(resources, identifier)) {
                    return@icon identifier
                }
                Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
            }
            var identifier = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (identifier == 0 || !e_2.a(resources, identifier)) {
                try {
                    identifier = ownPackageManager.getApplicationInfo(ownPackageName, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
                }
            }
            if (identifier == 0 || !e_2.a(resources, identifier)) {
                identifier = android.R.drawable.sym_def_app_icon
            }
            identifier
        }
        builder.setSmallIcon(smallIcon)
        var soundName = params.getString("gcm.n.sound2")
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.getString("gcm.n.sound")
        }
        val soundUri: Uri?
        if (TextUtils.isEmpty(soundName)) {
            soundUri = null
        } else if ("default" != soundName && resources.getIdentifier(soundName, "raw", ownPackageName) != 0) {
            soundUri = Uri.parse("android.resource://$ownPackageName/raw/$soundName")
        } else {
            soundUri = RingtoneManager.getDefaultUri(2)
        }
        if (soundUri != null) {
            builder.setSound(soundUri)
        }
        // The intent is chosen in this order: click_action as an action limited to this package,
        // then link_android, then link as a VIEW intent, then the app's launch intent. When none
        // exists the notification gets no content intent.
        val clickAction = params.getString("gcm.n.click_action")
        val intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            intent = Intent(clickAction)
            intent.setPackage(ownPackageName)
            intent.setFlags(268435456)
        } else {
            var link = params.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link")
            }
            val linkUri: Uri?
            if (!TextUtils.isEmpty(link)) {
                linkUri = Uri.parse(link)
            } else {
                linkUri = null
            }
            if (linkUri != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(ownPackageName)
                intent.setData(linkUri)
            } else {
                intent = ownPackageManager.getLaunchIntentForPackage(ownPackageName)
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app")
                }
            }
        }
        val requestCodes = e_2.a
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            intent.addFlags(67108864)
            val data = params.data as Bundle
            val extras = Bundle(data)
            // Keeps only user data for the opened activity. Example: data {"gcm.n.title": "Hi",
            // "orderId": "7"} passes just orderId, because keys with the google.c., gcm.n. and
            // gcm.notification. prefixes are removed from the copy.
            for (key in data.keySet()) {
                if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
                    continue
                }
                extras.remove(key)
            }
            intent.putExtras(extras)
            // When analytics is enabled, the analytics params ride along so the opened activity
            // can report the open.
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.paramsForAnalyticsIntent())
            }
            // FLAG_ONE_SHOT | FLAG_IMMUTABLE
            contentIntent = PendingIntent.getActivity(service, requestCodes.incrementAndGet(), intent, 1140850688)
        }
        builder.setContentIntent(contentIntent)
        val deleteIntent: PendingIntent?
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null
        } else {
            val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.paramsForAnalyticsIntent())
            deleteIntent = PendingIntent.getBroadcast(service, requestCodes.incrementAndGet(),
                    Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(service.packageName)
                    .putExtra("wrapped_intent", dismissIntent), 1140850688)
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent)
        }
        val colorString = params.getString("gcm.n.color")
        // A color given in the message wins if it parses. An invalid one falls back to the
        // manifest default color resource, and with neither the color stays null so the system
        // default is used.
        val color: Int? = run color@{
            if (!TextUtils.isEmpty(colorString)) {
                try {
                    return@color Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    Log.w("FirebaseMessaging", "Color is invalid: $colorString. Notification will use default color.")
                }
            }
            val colorResource = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorResource != 0) {
                try {
                    service.getColor(colorResource)
                } catch (e: Resources.NotFoundException) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                    null
                }
            } else {
                null
            }
        }
        if (color != null) {
            builder.setColor(color)
        }
        // Sticky notifications stay after being tapped; all others are removed on tap.
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"))
        builder.setLocalOnly(params.getBoolean("gcm.n.local_only"))
        val ticker = params.getString("gcm.n.ticker")
        if (ticker != null) {
            builder.setTicker(ticker)
        }
        var priority = params.getInteger("gcm.n.notification_priority")
        if (priority != null) {
            // Only -2 to 2 are accepted. For example, 3 is logged and the builder keeps its own
            // priority.
            if (priority < -2 || priority > 2) {
                Log.w("FirebaseMessaging",
                        "notificationPriority is invalid $priority. Skipping setting notificationPriority.")
                priority = null
            }
        }
        if (priority != null) {
            builder.setPriority(priority)
        }
        var visibility = params.getInteger("gcm.n.visibility")
        if (visibility != null) {
            // Visibility must lie in -1 to 1. Anything else is logged and left unset.
            if (visibility < -1 || visibility > 1) {
                Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
                visibility = null
            }
        }
        if (visibility != null) {
            builder.setVisibility(visibility)
        }
        var count = params.getInteger("gcm.n.notification_count")
        if (count != null) {
            // A negative count is logged and ignored; zero is passed through.
            if (count < 0) {
                Log.w("FirebaseMessaging",
                        "notificationCount is invalid: $count. Skipping setting notificationCount.")
                count = null
            }
        }
        if (count != null) {
            builder.setNumber(count)
        }
        val eventTime = params.getString("gcm.n.event_time")
        val eventTimeMillis: Long?
        if (!TextUtils.isEmpty(eventTime)) {
            // The value must be a plain decimal number of epoch milliseconds. Anything unparsable
            // is logged, and the time is then neither shown nor set.
            eventTimeMillis = try {
                eventTime!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + NotificationParams.userFriendlyKey("gcm.n.event_time") + "(" + eventTime + ") into a long")
                null
            }
        } else {
            eventTimeMillis = null
        }
        if (eventTimeMillis != null) {
            builder.setShowWhen(true)
            builder.setWhen(eventTimeMillis)
        }
        val vibrateArray = params.getJSONArray("gcm.n.vibrate_timings")
        val vibrateTimings: LongArray?
        if (vibrateArray != null) {
            vibrateTimings = try {
                // At least two timings are required. Entries that are not numbers become 0 through
                // optLong rather than being rejected.
                if (vibrateArray.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val length = vibrateArray.length()
                val timings = LongArray(length)
                for (i in 0 until length) {
                    timings[i] = vibrateArray.optLong(i)
                }
                timings
            } catch (e: JSONException) {
                Log.w("NotificationParams",
                        "User defined vibrateTimings is invalid: $vibrateArray. Skipping setting vibrateTimings.")
                null
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                        "User defined vibrateTimings is invalid: $vibrateArray. Skipping setting vibrateTimings.")
                null
            }
        } else {
            vibrateTimings = null
        }
        if (vibrateTimings != null) {
            builder.setVibrate(vibrateTimings)
        }
        val lightArray = params.getJSONArray("gcm.n.light_settings")
        var lightSettings: IntArray?
        if (lightArray != null) {
            // Requires exactly three entries: a color string, then the on and off durations in
            // milliseconds. A bad color or the rejected color value throws
            // IllegalArgumentException, which skips the lights like a wrong length does.
            lightSettings = IntArray(3)
            try {
                if (lightArray.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                val parseColor = Color.parseColor(lightArray.optString(0))
                if (parseColor == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                lightSettings[0] = parseColor
                lightSettings[1] = lightArray.optInt(1)
                lightSettings[2] = lightArray.optInt(2)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "LightSettings is invalid: $lightArray. Skipping setting LightSettings")
                lightSettings = null
            } catch (e: IllegalArgumentException) {
                Log.w("NotificationParams",
                        "LightSettings is invalid: " + lightArray + ". " + e.message
                        + ". Skipping setting LightSettings")
                lightSettings = null
            }
        } else {
            lightSettings = null
        }
        if (lightSettings != null) {
            builder.setLights(lightSettings[0], lightSettings[1], lightSettings[2])
        }
        // Each flag key adds its own bit: sound 1, vibrate 2, lights 4. For example, sound plus
        // lights gives 5.
        var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        builder.setDefaults(defaults)
        val tagValue = params.getString("gcm.n.tag")
        // Without a tag, the uptime makes the tag unique, so each message adds a new notification.
        // With a tag, posting under the same tag and id 0 replaces the earlier notification.
        val tag = if (TextUtils.isEmpty(tagValue)) "FCM-Notification:" + SystemClock.uptimeMillis() else tagValue
        // Waits at most 5 seconds for the image. On timeout or interruption the download is closed
        // and the notification is shown without it, and the interrupt status is restored for the
        // caller. bigLargeIcon(null) hides the large icon while expanded.
        if (download != null) {
            try {
                val task = download.c
                Checks.notNull(task)
                val bitmap = StaticUtils.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
            } catch (e: ExecutionException) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                download.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                download.close()
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        ((this.secondary as FirebaseMessagingService).getSystemService("notification") as NotificationManager).notify(tag, 0, builder.build())
        return true
    }

    /**
     * Stores a new input at the given position each call, which getContentLength reads. An
     * extractor chosen by an earlier call is kept, and the method then returns without
     * re-initializing it. A single candidate is used without sniffing. Otherwise each candidate
     * sniffs in factory order and the first that accepts wins.
     */
    fun extractFromStream(input: DataReader, uri: Uri, responseHeaders: Map<String, List<String>>, position: Long, length: Long, output: ProgressivePeriod) {
        val extractorInput = DefaultInput(input, position, length)
        this.tertiary = extractorInput
        if ((this.secondary as Extractor?) != null) {
            return
        }
        val extractors = (this.primary as ExtractorsFactory).createExtractors(uri, responseHeaders)
        val failureDetails = ListSupport.builderWithExpectedSize(extractors.size)
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(extractorInput)) {
                        this.secondary = extractor
                        break
                    }
                    // Failure details are collected only from extractors that answered no; an
                    // extractor that hit end of input adds none.
                    failureDetails.addAll(extractor.getSniffFailureDetails())
                } catch (e: EOFException) {
                    // the input ended while sniffing; the next extractor is tried
                } finally {
                    // A rejecting sniff must only peek, so the read position must still equal the
                    // start. Resetting the peek position gives the next candidate the same view of
                    // the bytes.
                    Assertions.checkState((this.secondary as Extractor?) != null || extractorInput.position == position)
                    extractorInput.peekPosition = 0
                }
            }
            // No candidate accepted. The message lists every extractor's name joined by ", "
            // before the exception is thrown.
            if ((this.secondary as Extractor?) == null) {
                val joiner = SeparatorJoiner(", ", 0)
                val iterator = Transforms.transform(ListSupport.asList(extractors), IndexedFunction(29)).iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, iterator)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                val failures = failureDetails.build()
                val exception = UnrecognizedFormatException(message, null, false, 1)
                ListSupport.copyOf(failures)
                throw exception
            }
        } else {
            // With exactly one candidate it is trusted without sniffing, and the input stays
            // untouched for it.
            this.secondary = extractors[0]
        }
        (this.secondary as Extractor).initialize(output)
    }

    /**
     * A page with a null or empty widget list becomes PageError 400. So does any
     * IllegalStateException from buildPageContent, including its "No destination" failures.
     */
    fun toPageResult(value: ContentPage): PageResult {
        var result: PageResult
        try {
            val widgets: List<Widget>? = value.widgets
            if (widgets == null || widgets.isEmpty()) {
                throw IllegalStateException("Widget list is empty")
            }
            result = buildPageContent(value)
        } catch (e: IllegalStateException) {
            result = PageError(MappingError(400, cause = e))
        }
        return result
    }

    /**
     * Locale and settings are pushed into the shared FeedItemMapper before mapping, because the
     * ListMapper in tertiary delegates to that same instance. Items mapped to null are dropped.
     */
    fun mapFeedItems(list: List<*>?): List<*> {
        val listMapper = this.tertiary as ListMapper<Any?, Any?>
        val feedItemMapper = listMapper.mapper as FeedItemMapper
        feedItemMapper.locale = this.primary as String
        feedItemMapper.settings = this.secondary as FeedSettings?
        return if (list != null) listMapper.mapAll(list).filterNotNull() else emptyList<Any>()
    }

    /**
     * Keeps only layout, section, container and group models from the mapped widgets, dropping
     * nulls. When none remain, the page is turned into a redirect using hrefLangs for the current
     * locale. If no usable slug exists, the IllegalStateException thrown inside the catch leaves
     * this method and toPageResult turns it into PageError 400.
     */
    fun buildPageContent(page: ContentPage): PageResult {
        var lang: HrefLang? = null
        try {
            val title = page.title ?: ""
            val widgetMapper = this.secondary as WidgetMapper
            // The locale must be set before mapping, because the ListMapper in tertiary wraps this
            // same WidgetMapper.
            widgetMapper.locale = this.primary as String
            val widgets: List<Widget>? = page.widgets
            val layoutWidgets: List<Any>?
            if (widgets != null) {
                val mapped = (this.tertiary as ListMapper<Any?, Any?>).mapAll(widgets)
                val filtered = ArrayList<Any?>()
                for (item in mapped) {
                    val model = item as WidgetModel?
                    if (model !is LayoutModel && model !is SectionModel && model !is ContainerModel
                            && model !is GroupModel) {
                        continue
                    }
                    filtered.add(item)
                }
                layoutWidgets = filtered.filterNotNull()
            } else {
                layoutWidgets = null
            }
            if (layoutWidgets == null || layoutWidgets.isEmpty()) {
                throw IllegalStateException("Layout widget list is empty")
            }
            // nextId is shared across calls, so each successful page gets the next number in
            // sequence.
            val id = PageLayout.nextId++
            return PageLayout(id, title, layoutWidgets)
        } catch (e: IllegalStateException) {
            val title = page.title ?: ""
            val pageSettings: PageSettings? = page.pageSettings
            if (pageSettings != null) {
                val hrefLangs: Map<String, HrefLang>? = pageSettings.hrefLangs
                if (hrefLangs != null) {
                    val locale = Locale.ROOT
                    // The lookup tries lower case, then upper case. For locale "En", the keys "en"
                    // and then "EN" are tried.
                    lang = hrefLangs[(this.primary as String).lowercase(locale)]
                    if (lang == null) {
                        lang = hrefLangs[(this.primary as String).uppercase(locale)]
                    }
                }
                if (lang != null) {
                    val slug = lang.slug
                    // A language entry without a slug is an error, not a cue to try another
                    // locale.
                    if (slug == null || slug.length == 0) {
                        throw IllegalStateException("No destination found for this page $lang")
                    }
                    val content = HrefData.Content(this.primary as String, lang.slug!!, "")
                    return PageRedirect(title, content)
                }
            }
            throw IllegalStateException("No destination found for this page")
        }
    }

    /**
     * Resolves a CSS-style reference such as "#logo", with or without surrounding quotes. Example:
     * "'#a\'b'" loses the quotes and its escape to become "#a'b", then id "a'b". A bare "#" or any
     * value not starting with '#' resolves to null.
     */
    fun resolveReference(str: String?): SvgElementBase? {
        var element: SvgElementBase? = null
        if (str == null) {
            return null
        }
        var value: String = str
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length - 1).replace("\\\"", "\"")
        } else if (value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length - 1).replace("\\'", "'")
        }
        // A backslash-newline is a line continuation and is removed, while \A stands for a
        // newline.
        val unescaped = value.replace("\\\n", "").replace("\\A", "\n")
        if (unescaped.length > 1 && unescaped.startsWith("#")) {
            val id = unescaped.substring(1)
            if (id.length != 0) {
                if (id == (this.primary as SvgRoot).id) {
                    element = this.primary as SvgRoot
                } else {
                    // The cache records misses as null too, so a missing id triggers the tree
                    // search only once per instance.
                    val cache = this.tertiary as HashMap<String, SvgElementBase?>
                    if (cache.containsKey(id)) {
                        element = cache[id]
                    } else {
                        element = findNodeByName(this.primary as SvgRoot, id)
                        cache[id] = element
                    }
                }
            }
        }
        return element
    }

    /**
     * Reads the first bound in the list, and an empty list gives an empty set. For a class type,
     * each argument becomes a star projection when it is absent, when its parameter was already
     * visited, or when the substitutor has no substitution for it. The result is then substituted
     * with OUT variance. A visited type parameter yields the default type; an unvisited one
     * recurses into its own upper bounds.
     */
    fun collectSubstitutedTypes(substitutor: TypeSubstitutor, list: List<*>, attributes: ErasureAttributes): Set<TypeRef> {
        return buildSet<TypeRef> {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                val upperBound = iterator.next() as TypeRef
                val declaration = upperBound.getConstructor().getDeclarationDescriptor()
                if (declaration is ClassRef) {
                    val visited = attributes.visitedTypeParameters
                    val unwrapped = upperBound.unwrap()
                    val erased: UnwrappedTypeRef
                    // A flexible type erases its lower and upper bounds separately, using the same
                    // argument rule, and then recombines them.
                    if (unwrapped is FlexibleTypeRef) {
                        var lowerBound = unwrapped.lowerBound
                        if (!lowerBound.getConstructor().getParameters().isEmpty() && lowerBound.getConstructor().getDeclarationDescriptor() != null) {
                            val parameters = lowerBound.getConstructor().getParameters() as Iterable<TypeParameterRef>
                            val arguments = parameters.map { parameter ->
                                var argument = upperBound.getArguments().getOrNull(parameter.getIndex()) as TypeProjectionRef?
                                val excluded = visited != null && visited.contains(parameter)
                                if (argument == null || excluded || substitutor.getSubstitution().get(argument.getType()) == null) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            lowerBound = TypeUtils.replace(lowerBound, arguments)
                        }
                        var upperBoundType = unwrapped.upperBound
                        if (!upperBoundType.getConstructor().getParameters().isEmpty() && upperBoundType.getConstructor().getDeclarationDescriptor() != null) {
                            val parameters = upperBoundType.getConstructor().getParameters() as Iterable<TypeParameterRef>
                            val arguments = parameters.map { parameter ->
                                var argument = upperBound.getArguments().getOrNull(parameter.getIndex()) as TypeProjectionRef?
                                val excluded = visited != null && visited.contains(parameter)
                                if (argument == null || excluded || substitutor.getSubstitution().get(argument.getType()) == null) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            upperBoundType = TypeUtils.replace(upperBoundType, arguments)
                        }
                        erased = TypeErasureSupport.flexibleType(lowerBound, upperBoundType)
                    } else if (unwrapped is SimpleTypeRef) {
                        if (!unwrapped.getConstructor().getParameters().isEmpty() && unwrapped.getConstructor().getDeclarationDescriptor() != null) {
                            val parameters = unwrapped.getConstructor().getParameters() as Iterable<TypeParameterRef>
                            val arguments = parameters.map { parameter ->
                                var argument = upperBound.getArguments().getOrNull(parameter.getIndex()) as TypeProjectionRef?
                                val excluded = visited != null && visited.contains(parameter)
                                if (argument == null || excluded || substitutor.getSubstitution().get(argument.getType()) == null) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            erased = TypeUtils.replace(unwrapped, arguments)
                        } else {
                            erased = unwrapped
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    add(substitutor.safeSubstitute(TypeUtils.inheritEnhancement(erased, unwrapped), Variance.OUT_VARIANCE))
                } else if (declaration is TypeParameterRef) {
                    val visited = attributes.visitedTypeParameters
                    if (visited != null && visited.contains(declaration)) {
                        add(getDefaultType(attributes))
                    } else {
                        addAll(collectSubstitutedTypes(substitutor, declaration.getUpperBounds(), attributes))
                    }
                }
            }
        }
    }

    fun getResourceFile(str: String?): File {
        // A null name still yields a file, "resource_null", because toString on a null String?
        // returns "null". The directory is private to the app and is created if missing.
        val dir = (this.primary as Context).getDir("google_tagmanager", 0)
        return File(dir, "resource_" + str.toString())
    }

    /**
     * Generic constructor for roles whose slots the caller fills directly. Nothing checks that the
     * three values suit any method.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Builds a single-thread executor over an unbounded queue, so tasks run one at a time in
     * submission order. Its one thread is allowed to time out after 60 seconds idle, so an unused
     * pool holds no thread. The unconfigurable wrapper stops callers from resizing the pool.
     */
    constructor(context: Context) {
        this.kind = 16
        val defaultThreadFactory = Executors.defaultThreadFactory()
        val threadPoolExecutor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                defaultThreadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        val unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor)
        val loader = ContextLoader(context)
        this.primary = context
        this.secondary = unconfigurableExecutorService
        this.tertiary = loader
    }

    /**
     * Sets up the type-erasure role. getDefaultType reads the lazy in secondary on first need, and
     * getErasedUpperBound invokes the memoized function in tertiary.
     */
    constructor(projectionComputer: com.bumptech.glide.load.data.l_2) {
        this.kind = 10
        val options = TypeErasureSupport()
        this.primary = options
        val storage = LockBasedStorage("Type parameter upper bound erasure results")
        this.secondary = lazy(ValueProvider(8, this))
        val function = storage.createMemoizedFunction(CallbackFunction(15, this))
        this.tertiary = function
    }

    /**
     * Kind 12 holds three weak maps, and kind 14 sets up feed mapping with an empty locale. Every
     * other kind sets up page mapping with one WidgetMapper in secondary that is also wrapped by
     * the ListMapper in tertiary. That sharing is what lets buildPageContent's locale reach the
     * list mapping.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                this.primary = WeakHashMap<Any, Any>()
                this.secondary = WeakHashMap<Any, Any>()
                this.tertiary = WeakHashMap<Any, Any>()
            }
            14 -> {
                this.primary = ""
                this.tertiary = ListMapper(FeedItemMapper())
            }
            else -> {
                this.primary = ""
                val widgetMapper = WidgetMapper()
                this.secondary = widgetMapper
                this.tertiary = ListMapper(widgetMapper)
            }
        }
    }

    /**
     * The sample MIME type is normalized once here. The Format in primary is then what initialize
     * and consume work with.
     */
    constructor(mimeType: String) {
        this.kind = 3
        val builder = FormatBuilder()
        builder.sampleMimeType = MimeTypes.normalize(mimeType)
        this.primary = Format(builder)
    }

    /**
     * Stores the configuration lambda and body for prepare, and builds the plugin key. The key's
     * TypeInfo names ClientPluginInstance with a type parameter T bounded by Any. If building that
     * reflected type throws, the key carries the class only, with a null type.
     */
    constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit) {
        this.kind = 0
        this.primary = createConfiguration
        this.secondary = body
        val instanceClass = Reflection.getOrCreateKotlinClass(ClientPluginInstance::class.java)
        var instanceType: KType? = null
        try {
            val configParameter = Reflection.typeParameter(Reflection.getOrCreateKotlinClass(MultiRoleHelper::class.java), "T", KVariance.INVARIANT, false)
            Reflection.setUpperBounds(configParameter, Reflection.typeOf(Any::class.java))
            val configType = Reflection.typeOf(configParameter)
            val projection = KTypeProjection.invariant(configType)
            instanceType = Reflection.typeOf(ClientPluginInstance::class.java, projection)
        } catch (e: Throwable) {
            // the key is created without a reified type
        }
        val typeInfo = TypeInfo(instanceClass, instanceType)
        this.tertiary = AttributeKey(name, typeInfo)
    }

    /**
     * Holds what handleNotification casts: the executor for image downloads, the service for
     * system services and resources, and the message params.
     */
    constructor(service: FirebaseMessagingService, params: NotificationParams, executor: ExecutorService) {
        this.kind = 11
        this.primary = executor
        this.secondary = service
        this.tertiary = params
    }

    /**
     * Only the factory is set. extractFromStream fills in the chosen extractor and the current
     * input later.
     */
    constructor(extractorsFactory: ExtractorsFactory) {
        this.kind = 9
        this.primary = extractorsFactory
    }

    /**
     * Copies the caller's processors, then places silence skipping and the speed processor after
     * them. Example: two processors give an array of four, with indices 2 and 3 holding the added
     * ones. The speed processor starts at neutral speed and pitch 1.0, with all formats NOT_SET
     * until configured.
     */
    constructor(processors: Array<AudioProcessor>) {
        this.kind = 8
        val silenceSkipping = SilenceSkippingProcessor()
        val sonic = SonicProcessor()
        sonic.speed = 1.0f
        sonic.pitch = 1.0f
        val notSet = StreamFormat.NOT_SET
        sonic.pendingInputFormat = notSet
        sonic.pendingOutputFormat = notSet
        sonic.inputFormat = notSet
        sonic.outputFormat = notSet
        val emptyBuffer = AudioProcessor.EMPTY_BUFFER
        sonic.buffer = emptyBuffer
        sonic.shortBuffer = emptyBuffer.asShortBuffer()
        sonic.outputBuffer = emptyBuffer
        sonic.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
        this.primary = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        this.secondary = silenceSkipping
        this.tertiary = sonic
        chain[processors.size] = silenceSkipping
        chain[processors.size + 1] = sonic
    }

    /**
     * Keeps the dependency list, the set of modules whose internals are visible, and the direct
     * expected-by list in the three slots.
     */
    constructor(allDependencies: List<*>, modulesWhoseInternalsAreVisible: Set<*>, directExpectedByDependencies: List<*>, allExpectedByDependencies: Set<*>) {
        this.kind = 15
        this.primary = allDependencies
        this.secondary = modulesWhoseInternalsAreVisible
        this.tertiary = directExpectedByDependencies
    }

    companion object {
        /** Reads [stream] to its end and closes it (the Tag Manager asset loader's default container). */
        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray = stream.use { it.readBytes() }

        /**
         * Depth-first search that checks the container itself, then each child's id before
         * descending into it. It returns the first match in document order, and skips children
         * that are not SvgElementBase.
         */
        @JvmStatic
        fun findNodeByName(container: SvgContainer, name: String): SvgElementBase? {
            val element = container as SvgElementBase
            if (name == element.id) {
                return element
            }
            for (child in container.getChildren() as List<SvgObject>) {
                if (child !is SvgElementBase) {
                    continue
                }
                if (name == child.id) {
                    return child
                }
                if (child is SvgContainer) {
                    val found = findNodeByName(child, name)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        @JvmStatic
        @Throws(SvgParseException::class)
        fun parse(stream: InputStream): MultiRoleHelper {
            var input = stream
            val parser = SvgParser()
            parser.document = null
            parser.currentElement = null
            parser.ignoring = false
            parser.inMetadataElement = false
            parser.metadataTag = null
            parser.metadataElementContents = null
            parser.inStyleElement = false
            parser.styleElementContents = null
            if (!input.markSupported()) {
                input = BufferedInputStream(input)
            }
            try {
                input.mark(3)
                // Byte order: the first byte is the low byte and the second the high byte. reset
                // then puts both back so the parser or the gzip reader sees the stream from its
                // start.
                val magic = input.read() + (input.read() shl 8)
                input.reset()
                // 35615 is the gzip magic number read little-endian
                if (magic == 35615) {
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            } catch (e: IOException) {
                // the header could not be read; the stream is parsed as it is
            }
            try {
                input.mark(4096)
                parser.parse(input)
            } finally {
                try {
                    input.close()
                } catch (e: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            return parser.document as MultiRoleHelper
        }

        @JvmStatic
        fun readBytes(stream: InputStream): ByteArray? {
            val output = ByteArrayOutputStream()
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                TagLog.error("Failed to read the resource from disk")
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    TagLog.error("Error closing stream for reading resource from disk")
                    return null
                }
            }
            return output.toByteArray()
        }
    }

    // As a web screen's binding (root, progress bar, web view): the parts under their view names.
    val root: android.view.View get() = primary as android.view.View
    /**
     * Valid only on instances whose secondary holds the progress view.
     */
    val progressLoading: android.view.View get() = secondary as android.view.View
    /**
     * Valid only on instances whose tertiary holds the web view.
     */
    val webView: com.elvalin.magic.view.web.MagicWebview get() = tertiary as com.elvalin.magic.view.web.MagicWebview
}
