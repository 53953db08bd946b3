/*
 * Acts as a multipurpose holder: each constructor records a kind code and puts differently typed
 * values into first, second and third, and each method casts those slots to the types it needs. A
 * method only works on an instance built by the matching constructor; on any other instance its
 * casts fail. The groups are: widget mapping (kind 3, map), object pooling (kind 17,
 * acquire/release), symmetric key building (build), ViewModel lookup (kind 1), deep-link requests
 * (kind 7), TLS versions (kind 10), lazy keyset setup (kind 16), change tracking (kind 12),
 * request completion (onComplete) and settings URLs (kind 15).
 */
package app.core

import app.analytics.FrameHandler
import app.component.ComponentContext
import app.crypto.CalendarRepository
import app.crypto.KeyVariant
import app.crypto.SymmetricKey
import app.mapping.Mapper
import app.pool.ObjectPool
import app.recycle.ObjectFactory
import app.recycle.ObjectResetter
import app.recycle.Recyclable
import app.requests.RequestTracker
import app.secret.SecretKeyBytes
import app.sessions.AppDetails
import app.state.ContainerHolder
import app.types.TypeClassifier
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Choreographer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.elvalin.mothership.model.LayoutWidgetItemObject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.optimizely.ab.config.ProjectConfig
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumSet
import java.util.StringJoiner
import java.util.concurrent.ScheduledFuture
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import app.mapper.ImageMapper
import app.textwidget.SuperheroWidgetMapper
import app.layout.item.LayoutWidgetItem
import app.bytes.ByteData
import app.keyset.KeysetManager
import app.keyset.KeysetManagerHolder
import app.util4.AnchorController
import app.util4.TlsProtocol

// Shared holder; what first, second and third hold depends on kind.
class ChannelConfig : Mapper, V1.h_2, OnCompleteListener<Any?> {
    /**
     * Kind 1 layout used by getViewModel: the store to look up and save into, the factory that
     * creates missing models, and the base creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 1
        first = store
        second = factory
        third = extras
    }

    /**
     * Kind 16 keeps only the context; first and third stay null until the keysetManager getter
     * fills them on its first call.
     */
    constructor(context: Context) {
        kind = 16
        second = context
    }

    /**
     * Generic form where the caller chooses the kind; the Intent constructor delegates here with
     * 7.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        kind = i
        first = o
        second = o1
        third = o2
    }

    /**
     * Needs the kind 3 layout: an image mapper in first, a store code string in second and a
     * destination mapper in third. A missing image gives null image data, but a missing or
     * unmappable destination makes the whole result null.
     */
    override fun map(o: Any?): Any? {
        val obj = o as LayoutWidgetItemObject

        val title = obj.title
        val subtitle = obj.subtitle
        val badge = obj.badge
        val image = obj.image

        val data = image?.let {
            (first as ImageMapper).mapImage(it)
        }

        val destination = obj.destination
        val mappedDestination = destination?.let {
            (third as SuperheroWidgetMapper).apply {
                // The store code is written onto the shared destination mapper before every
                // mapping, so the mapper always carries the code currently held in second.
                storeCode = second as String
            }.mapDestination(it)
        }

        // A null title becomes an empty string in the first argument, while the raw, possibly null
        // title is still passed as the last one.
        return mappedDestination?.let { LayoutWidgetItem(title ?: "", subtitle, badge, data, it, title) }
    }

    /**
     * Constructors set it to 0, 1, 3, 7, 8, 10, 12, 13, 14, 15, 16 or 17, but only toString
     * branches on it.
     */
    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    override fun a(): Uri? {
        return first as Uri?
    }

    override fun b() {}

    override fun c(): Uri? {
        return third as Uri?
    }

    override fun d(): Any? {
        return null
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * Takes a pooled object first and calls the factory only when the pool returns null; level 2
     * is Log.VERBOSE, so creation is logged only when verbose logging is enabled for the tag.
     */
    fun acquire(): Any? {
        var o = (third as ObjectPool).acquire()
        if (o == null) {
            o = (first as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + o.javaClass)
            }
        }
        // Clearing the flag marks a recyclable object as in use again, whether it came from the
        // pool or from the factory.
        if (o is Recyclable) {
            o.verifier.released = false
        }
        return o
    }

    /**
     * The object is marked released and reset before the pool is offered it, so it is reset even
     * when the pool refuses it and false is returned.
     */
    fun release(o: Any?): Boolean {
        if (o is Recyclable) {
            o.verifier.released = true
        }
        (second as ObjectResetter).reset(o)
        return (third as ObjectPool).release(o)
    }

    /**
     * Requires parameters in first, key bytes in second and an optional integer ID in third. The
     * key length must equal keySizeBytes, and the ID must be present exactly when the variant is
     * not NO_PREFIX.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): SymmetricKey {
        val parameters = first as CalendarRepository?
        if (parameters != null) {
            val keyBytes = second as SecretKeyBytes?
            if (keyBytes != null) {
                val length = (keyBytes.bytes as ByteData).data.size
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.NO_PREFIX
                val variant = parameters.variant
                if (variant !== noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // Output prefix derived from the variant and the ID requirement
                val outputPrefix = if (variant === noPrefix) {
                    ByteData.copyOf(ByteArray(0))
                } else if (variant === KeyVariant.ZERO_PREFIX) {
                    // ByteBuffer writes big-endian, so an ID of 0x01020304 gives the prefix 00 01
                    // 02 03 04; ONE_PREFIX gives 01 01 02 03 04, and NO_PREFIX gives an empty
                    // prefix.
                    ByteData.copyOf(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    // Any variant other than the three handled ones ends here with an
                    // IllegalStateException rather than a GeneralSecurityException.
                    if (variant !== KeyVariant.ONE_PREFIX) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as CalendarRepository).variant)
                    }
                    ByteData.copyOf(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return SymmetricKey(parameters, keyBytes, outputPrefix, third as Int?)
            }
        }
        // Reached whenever either the parameters or the key bytes are null.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Compares first and second as strings and third as sets. Each of this instance's reads takes
     * its own monitor briefly, and only one lock is held at a time. The other instance's third is
     * read without its lock.
     */
    fun matches(other: ChannelConfig): Boolean {
        val b = synchronized(this) { first as String? }
        val otherB = synchronized(other) { other.first as String? }
        if (b != otherB) {
            return false
        }
        val c2 = synchronized(this) { second as String? }
        val otherC = synchronized(other) { other.second as String? }
        if (c2 != otherC) {
            return false
        }
        val d = synchronized(this) { third as Set<*>? }
        return d == (other.third as Set<*>?)
    }

    /**
     * EnumSet iterates in the enum's declaration order, so the names come out in that order and
     * the array length equals the set size.
     */
    fun signatures(): Array<String?> {
        val versions = first as EnumSet<*>
        val names = arrayOfNulls<String>(versions.size)
        var i = 0
        for (version in versions) {
            names[i] = (version as TlsProtocol).toString()
            i++
        }
        return names
    }

    /**
     * An existing model of the requested class is reused, and a requery factory is told about it.
     * Otherwise a new model is created with a copy of the base extras that also holds the key,
     * then stored under that key.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = first as ViewModelStore
        val viewModel = store[key]
        val factory = second as ViewModelProvider.Factory
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Fall back to older factory methods when the factory does not implement the newer ones
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e1: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // Storing under the same key replaces any model of another class that was kept there.
        store.put(key, created)
        return created
    }

    /**
     * True only when both second and first are non-null and non-empty; it takes the same monitor
     * that matches uses.
     */
    @Synchronized
    fun isComplete(): Boolean {
        val c2 = second as String?
        return !c2.isNullOrEmpty() && !(first as String?).isNullOrEmpty()
    }

    /**
     * Returns false only when this holder's value is still the very object captured at
     * construction and no parent reports a change. Example: A has parent B and B has no parent; if
     * B's holder value is replaced, B returns true, so A returns true.
     */
    fun hasChanged(): Boolean {
        if ((first as ContainerHolder).value === third) {
            val parent = second as ChannelConfig?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 7 prints only the non-null parts, e.g. a request with just a URI becomes
     * "NavDeepLinkRequest{ uri=... }". Kind 0 prints the config revision, user id and attributes,
     * and every other kind falls back to the default text.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> {
                val builder: StringBuilder = StringBuilder("NavDeepLinkRequest{")
                (first as Uri?)?.let { builder.append(" uri=").append(it.toString()) }
                (second as String?)?.let { builder.append(" action=").append(it) }
                (third as String?)?.let { builder.append(" mimetype=").append(it) }
                builder.append(" }").toString()
            }
            0 -> StringJoiner(", ", ChannelConfig::class.java.getSimpleName() + "[", "]")
                .add("projectConfig=" + (first as ProjectConfig).revision)
                .add("userId='${second as String?}'")
                .add("attributes=${third as Map<*, *>?}")
                .toString()
            else -> super.toString()
        }
    }

    /**
     * A non-null first marks that setup has run. The first call gets the holder from the context,
     * registers with it, then builds and initializes the manager while holding the holder's lock.
     * Later calls skip straight to returning third.
     */
    val keysetManager: KeysetManager
        get() {
            synchronized(this) {
                if (first == null) {
                    val holder = KeysetManagerHolder.getInstance(second as Context)
                    first = holder
                    holder.register(com.google.crypto.tink.internal.j(22))
                    val manager: KeysetManager
                    synchronized(holder) {
                        manager = KeysetManager(holder.componentContext as ComponentContext, 0)
                        manager.initialize()
                    }
                    third = manager
                }
            }
            return third as KeysetManager
        }

    /**
     * Kind 17 layout read by acquire and release.
     */
    constructor(pool: ObjectPool, factory: ObjectFactory, resetter: ObjectResetter) {
        kind = 17
        third = pool
        first = factory
        second = resetter
    }

    /**
     * Takes the intent's data URI, action and MIME type, in the slot order that toString prints
     * them.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 7) {
        kind = 7
    }

    constructor(b: TypeClassifier, c2: List<*>, d: ChannelConfig?) {
        kind = 14
        first = b
        second = c2
        third = d
    }

    /**
     * Keeps a snapshot of the holder's current value in third, so hasChanged can later test it by
     * identity.
     */
    constructor(holder: ContainerHolder, parent: ChannelConfig?) {
        kind = 12
        first = holder
        second = parent
        third = holder.value
    }

    /**
     * The frame handler is given this instance, so it is created after first and second are set.
     */
    constructor(b: com.google.firebase.messaging.g_2) {
        kind = 13
        first = b
        second = Choreographer.getInstance()
        third = FrameHandler(1, this)
    }

    /**
     * The host in second becomes the URL authority in buildSettingsUrl, and first supplies the app
     * details.
     */
    constructor(appDetails: AppDetails, coroutineContext: CoroutineContext) {
        kind = 15
        first = appDetails
        third = coroutineContext
        second = "firebase-settings.crashlytics.com"
    }

    /**
     * The first argument goes to second and the second argument to first, which is the slot order
     * that matches and isComplete read.
     */
    constructor(c2: String?, b: String?, d: Set<*>?) {
        kind = 8
        second = c2
        first = b
        third = d
    }

    /**
     * Sets up the platform's default trust manager from a null KeyStore and keeps it in second.
     * Fewer or more than one manager, or a non-X509 one, throws IllegalStateException, which is
     * not caught. The caught checked exceptions are only printed and leave second and third null.
     */
    constructor(versions: EnumSet<*>) {
        kind = 10
        first = versions
        try {
            val trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.getTrustManagers()
            if (trustManagers.size != 1 || !(trustManagers[0] is X509TrustManager)) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                )
            }
            second = trustManagers[0] as X509TrustManager
            // Must run after first is set, because signatures() reads the version set from first.
            third = AnchorController(signatures())
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
    }

    /**
     * Only kind 3 fills the slots, with the mappers and store code that map needs; any other value
     * leaves all three null.
     */
    constructor(i: Int) {
        kind = i
        if (i == 3) {
            second = ""
            first = ImageMapper()
            third = SuperheroWidgetMapper(1)
        }
    }

    /**
     * Runs whether the task succeeded or failed: it removes the key from the tracker's in-flight
     * map under that map's lock, then cancels the scheduled future without interrupting it if it
     * is running.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = first as RequestTracker
        val key = second as String
        val future = third as ScheduledFuture<*>
        synchronized(tracker.inFlight) {
            tracker.inFlight.remove(key)
        }
        future.cancel(false)
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(config: ChannelConfig): URL {
            val builder = Uri.Builder()
                .scheme("https")
                .authority(config.second as String)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")

            val appDetails = config.first as AppDetails

            builder
                .appendPath(appDetails.appId)
                .appendPath("settings")

            val androidDetails = appDetails.androidDetails

            builder
                .appendQueryParameter("build_version", androidDetails.buildVersion)
                .appendQueryParameter("display_version", androidDetails.displayVersion)

            return URL(builder.build().toString())
        }
    }
}
