/*
 * Holds seven untyped slots that several unrelated groups of methods cast to their own types, so
 * each constructor or setter prepares the object for one role only. In the keyset role, build
 * reads a hex-encoded keyset from shared preferences under the AndroidKeysetManager lock. It then
 * decrypts that keyset with an Android Keystore master key, parses it as plaintext, or generates,
 * promotes and writes a new one. Other methods assemble an InstallationEntry, turn streamed JSON
 * update notices into scheduled retries or listener errors, accept compatible auth tokens, and
 * collect annotation arguments into descriptors. Companion helpers manage menu items, cookie
 * strings and the raw preference read.
 */
package app.keyset

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import androidx.work.impl.WorkDatabase

import annotations.AnnotationDescriptorImpl
import auth.AuthToken
import binary.AnnotationArrayVisitor
import binary.AnnotationVisitor
import callbacks.TokenUpdateCallback
import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.F_2
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.n_2
import components.FieldProvider
import configerrors.ConfigClientException
import configerrors.ConfigServerException
import configerrors.ErrorCode
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClassValue
import descriptors.ClassDescriptor
import descriptors.EmptySource
import androidx.work.impl.model.WorkSpec
import com.google.crypto.tink.subtle.Hex as HexEncoding
import handle.KeysetHandle
import installations.InstallationEntry
import installations.RegistrationStatus
import jvmnames.SpecialAnnotations
import keys.KeyTemplate
import keys.KeysetManager
import keys.KeysetUtil
import com.google.crypto.tink.Aead
import keystore.AndroidKeysetManager
import keystore.KeystoreKmsClient
import lazily.Lazies
import logging.Logger
import metadata.KeysMap
import menu.MenuAction
import names.ClassId
import names.Name
import providers.IndexedProvider
import proto.EncryptedKeyset
import proto.KeyStatus
import proto.Keyset
import proto.KeysetBuilder
import realtime.ConfigFetchHandler
import realtime.ConfigUpdateListener
import realtime.RetryTask
import app.storage.FileStore
import store.MetaDataStore
import store.RolloutAssignments
import support.NestedAnnotationVisitor
import app.executor.TaskExecutor
import app.work.Configuration
import app.work.RuntimeExtras
import w4.ForegroundProcessor

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as an AnnotationVisitor while also serving the other roles. A method works only when the
 * slots it casts hold the types it expects; otherwise the cast fails at run time.
 */
class KeysetStore : AnnotationVisitor {

    /**
     * In the keyset role this is the Context whose preferences are used. The entry builder reads
     * it as a String, the notification code as the LinkedHashSet of ConfigUpdateListener, the
     * token code as the current AuthToken, and the annotation visitor as the t_2 loader.
     */
    @JvmField
    var context: Any? = null
    /**
     * Preference key of the keyset. It is also the RegistrationStatus for the entry, the
     * HttpURLConnection for listening, a second AuthToken that is refused like the current one,
     * and the argument map that the visit methods fill.
     */
    @JvmField
    var keysetName: Any? = null
    /**
     * Name of the preferences file, or null for the default preferences. The notification code
     * reads it as the ConfigFetchHandler holding the last template version.
     */
    @JvmField
    var prefFileName: Any? = null
    /**
     * Keystore URI of the master key; when it is null, keysets are stored and read unencrypted.
     * The annotation visitor reads it as the ClassDescriptor whose default type becomes the
     * descriptor's type.
     */
    @JvmField
    var masterKeyUri: Any? = null
    /**
     * The master Aead, which build sets before generating or reading; null means no encryption. It
     * also holds the expiry for the entry, the ConfigUpdateListener told when the feature is
     * disabled, and the annotation's ClassId.
     */
    @JvmField
    var masterAead: Any? = null
    /**
     * Template for a new key. It also holds the token creation time, the ScheduledExecutorService
     * for retries, and the list that receives finished annotation descriptors.
     */
    @JvmField
    var keyTemplate: Any? = null
    /**
     * The KeysetManager produced by build. It also holds the Random for retry delays and the
     * EmptySource attached to descriptors.
     */
    @JvmField
    var keysetManager: Any? = null

    /**
     * Prepares the update-listening role. The file store backs a MetaDataStore kept in context,
     * and keysetManager starts as an unmarked reference to null.
     */
    constructor(sessionId: String?, fileStore: FileStore?, backgroundWorker: TaskExecutor?) {
        masterKeyUri = KeysMap(this, false)
        masterAead = KeysMap(this, true)
        keyTemplate = RolloutAssignments(0)
        keysetManager = AtomicMarkableReference<Any?>(null, false)
        prefFileName = sessionId
        context = MetaDataStore(fileStore)
        keysetName = backgroundWorker
    }

    /**
     * Only variant 10 fills slots, each with a lazily created provider. Any other value leaves
     * every slot null.
     */
    constructor(variant: Int) {
        when (variant) {
            10 -> {
                prefFileName = Lazies.of(IndexedProvider(25))
                masterKeyUri = Lazies.of(FieldProvider(this, 0))
                masterAead = Lazies.of(FieldProvider(this, 1))
                keyTemplate = Lazies.of(FieldProvider(this, 2))
                keysetManager = Lazies.of(FieldProvider(this, 3))
            }
            else -> {
                context = null
                keysetName = null
                prefFileName = null
                masterKeyUri = null
                masterAead = null
                keyTemplate = null
            }
        }
    }

    /**
     * Stores the work parameters in the slots and keeps the application context of the given
     * context rather than the context itself.
     */
    constructor(
        context: Context,
        configuration: Configuration,
        workTaskExecutor: TaskExecutor,
        foregroundProcessor: ForegroundProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<*>
    ) {
        keysetName = configuration
        prefFileName = workTaskExecutor
        masterKeyUri = foregroundProcessor
        masterAead = workDatabase
        keyTemplate = workSpec
        keysetManager = tags
        val applicationContext: Context = context.applicationContext
        this.context = applicationContext
        RuntimeExtras()
    }

    /**
     * Leaves every slot null for callers that fill them through the fields, setters or properties.
     */
    constructor()

    /**
     * Picks how to get the keyset from what preferences hold. With no stored value, a master key
     * is prepared if a URI is set, then a new keyset is generated and written. A stored value is
     * decrypted when a master key URI is set and parsed as plaintext otherwise. The
     * AndroidKeysetManager lock keeps this read and write from interleaving with other code
     * holding that lock. The result is built from this object, so it is created only after
     * keysetManager is set.
     */
    @Synchronized
    fun build(): AndroidKeysetManager {
        if ((keysetName as String?) == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }

        val manager: AndroidKeysetManager
        synchronized(AndroidKeysetManager.lock) {
            // readPref returns null when the key is absent and throws CharConversionException, an
            // IOException, when the value is not hex.
            val keysetBytes: ByteArray? = readPref(context as Context, keysetName as String?, prefFileName as String?)

            if (keysetBytes == null) {
                // readOrGenerateMasterKey may return null; in that case the new keyset below is
                // written unencrypted.
                if ((masterKeyUri as String?) != null) masterAead = readOrGenerateMasterKey()
                keysetManager = generateKeysetAndWriteToPrefs()
            } else if ((masterKeyUri as String?) != null) {
                keysetManager = readKeysetFromPrefs(keysetBytes)
            } else {
                keysetManager = readKeyset(keysetBytes)
            }
            manager = AndroidKeysetManager(this)
        }
        return manager
    }

    /**
     * Collects the name of each missing required slot first, so one exception lists all of them.
     * For example, with both times unset the message is "Missing required properties:
     * expiresInSecs tokenCreationEpochInSecs". The other four slots may be null.
     */
    fun buildEntry(): InstallationEntry {
        var missing = if ((keysetName as RegistrationStatus?) == null) " registrationStatus" else ""
        if ((masterAead as Long?) == null) {
            missing += " expiresInSecs"
        }
        if ((keyTemplate as Long?) == null) {
            missing += " tokenCreationEpochInSecs"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return InstallationEntry(
            context as String?,
            keysetName as RegistrationStatus?,
            prefFileName as String?,
            masterKeyUri as String?,
            masterAead as Long?,
            keyTemplate as Long?,
            keysetManager as String?
        )
    }

    /**
     * Creates a keyset with one key from keyTemplate, makes that key primary, and stores it
     * hex-encoded under keysetName. The keyset is encrypted when masterAead is set. Without a
     * template nothing is generated.
     */
    fun generateKeysetAndWriteToPrefs(): KeysetManager {
        if ((keyTemplate as KeyTemplate?) == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }

        val manager = KeysetManager(3, Keyset.newBuilder())
        val template = keyTemplate as KeyTemplate
        synchronized(manager) {
            manager.add(template.proto)
        }
        // The new keyset holds only the added key, so its first key info carries the id to
        // promote.
        val keyId = KeysetUtil.keysetInfo(manager.getKeysetHandle().keyset as Keyset).firstKeyInfo().keyId()

        // Makes the freshly generated key the primary one
        synchronized(manager) {
            var index = 0
            while (true) {
                val keyset = (manager.builder as KeysetBuilder).b as Keyset
                // Reaching the end of the key list without a match ends with an exception rather
                // than another pass.
                if (index >= keyset.keyCount()) {
                    throw GeneralSecurityException("key not found: $keyId")
                }
                val key = keyset.getKey(index)
                if (key.keyId() == keyId) {
                    // Only an enabled key may be primary; a disabled one aborts before anything is
                    // written.
                    if (key.status() != KeyStatus.ENABLED) {
                        throw GeneralSecurityException("cannot set key as primary because it's not enabled: $keyId")
                    }
                    val builder = manager.builder as KeysetBuilder
                    builder.e()
                    Keyset.setPrimaryKeyId(builder.b as Keyset, keyId)
                    break
                }
                index++
            }
        }

        val appContext = context as Context
        val name = keysetName as String?
        val prefFile = prefFileName as String?
        if (name == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext = appContext.applicationContext
        // A null file name selects the app's default preferences, the same rule readPref uses when
        // loading.
        val editor = if (prefFile == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFile, 0).edit()
        }

        if ((masterAead as Aead?) != null) {
            val handle = manager.getKeysetHandle()
            val aead = masterAead as Aead
            // Decryption of the stored keyset succeeds only with the same associated data, here
            // empty.
            val associatedData = ByteArray(0)
            val keyset = handle.keyset as Keyset
            val encryptedKeyset = aead.encrypt(keyset.toByteArray(), associatedData)

            // Verifies that the encrypted keyset decrypts back to the same keyset
            try {
                // A mismatch, or an F_2 thrown while parsing, becomes a GeneralSecurityException,
                // so nothing is committed.
                if (Keyset.parseFrom(aead.decrypt(encryptedKeyset, associatedData), n_2.a()) != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (ex: F_2) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }

            val builder = EncryptedKeyset.newBuilder()
            val encryptedBytes = h_2.g(encryptedKeyset, 0, encryptedKeyset.size)
            builder.e()
            EncryptedKeyset.setEncryptedKeyset(builder.b as EncryptedKeyset, encryptedBytes)
            // Attaches the keyset info derived from the plaintext keyset next to the ciphertext.
            val keysetInfo = KeysetUtil.keysetInfo(keyset)
            builder.e()
            EncryptedKeyset.setKeysetInfo(builder.b as EncryptedKeyset, keysetInfo)
            // commit writes synchronously and returns false on failure. That false becomes an
            // IOException, so the caller never gets a manager whose keyset was not saved.
            if (!editor.putString(name, HexEncoding.encode((builder.a() as EncryptedKeyset).toByteArray())).commit()) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else if (!editor.putString(name, HexEncoding.encode((manager.getKeysetHandle().keyset as Keyset).toByteArray())).commit()) {
            throw IOException("Failed to write to SharedPreferences")
        }

        return manager
    }

    /**
     * With retries left, schedules a RetryTask after a random delay of 0 to 3 seconds from
     * nextInt(4). At zero it reports the error to every registered listener instead and schedules
     * nothing. The executor comes from keyTemplate and the Random from keysetManager.
     */
    fun scheduleRetry(retriesRemaining: Int, targetVersion: Long) {
        if (retriesRemaining == 0) {
            val errorCode = ErrorCode.UNKNOWN
            ConfigServerException("Unable to fetch the latest version of the template.")
            propagateErrors()
            return
        }
        val delaySeconds = (keysetManager as Random).nextInt(4)
        val task = RetryTask(this, retriesRemaining, targetVersion)
        val unit = TimeUnit.SECONDS
        (keyTemplate as ScheduledExecutorService).schedule(task, delaySeconds.toLong(), unit)
    }

    /**
     * Reads the stream line by line, joining lines with no separator, and treats the text so far
     * as one message once a line contains '}'. For example, the lines
     * {"latestTemplateVersionNumber": and 7} form one object; with a stored last_template_version
     * of 5, this calls scheduleRetry(3, 7). Reading stops at end of stream, on a disabled feature,
     * or when no listener is registered. Reader and stream are closed when the loop ends.
     */
    @Throws(IOException::class)
    fun handleNotifications(stream: InputStream) {
        val reader = InputStreamReader(stream, "utf-8")
        val bufferedReader = BufferedReader(reader)
        var message = ""
        while (true) {
            val line = bufferedReader.readLine() ?: break
            message += line
            if (line.contains("}")) {
                // Keeps only the outermost JSON object of the accumulated text
                val start = message.indexOf('{')
                var end = message.lastIndexOf('}')
                var trimmed = ""
                // Text without a '{' before a '}' is discarded, and reading continues with a fresh
                // message.
                if (start >= 0 && end >= 0 && start < end) {
                    end++
                    trimmed = message.substring(start, end)
                }
                message = trimmed
                if (message.isEmpty()) {
                    continue
                }
                try {
                    val json = JSONObject(message)
                    if (json.has("featureDisabled") && json.getBoolean("featureDisabled")) {
                        val listener = masterAead as ConfigUpdateListener
                        val errorCode = ErrorCode.UNKNOWN
                        ConfigServerException("The server is temporarily unavailable. Try again in a few minutes.")
                        listener.onError()
                        break
                    }
                    // Checked under this object's monitor, the same one propagateErrors holds.
                    val empty = synchronized(this) {
                        (context as LinkedHashSet<*>).isEmpty()
                    }
                    if (empty) {
                        break
                    }
                    if (json.has("latestTemplateVersionNumber")) {
                        // A missing stored version counts as 0, so any positive server version
                        // triggers a retry.
                        val currentVersion = (prefFileName as ConfigFetchHandler).metadata.preferences
                            .getLong("last_template_version", 0L)
                        val targetVersion = json.getLong("latestTemplateVersionNumber")
                        // Equal or older versions are ignored.
                        if (targetVersion > currentVersion) {
                            scheduleRetry(3, targetVersion)
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed message notifies all listeners and is logged, but reading goes
                    // on with the next line.
                    val cause = e.cause
                    val errorCode = ErrorCode.UNKNOWN
                    ConfigClientException("Unable to parse config update message.", 2, cause)
                    propagateErrors()
                    Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e)
                }
                // Clearing the buffer after every message, parsed or failed, keeps old text from
                // being parsed again.
                message = ""
            }
        }
        bufferedReader.close()
        stream.close()
    }

    /**
     * Hands the connection's stream to handleNotifications. An IOException while reading is only
     * logged, and the connection is disconnected in every case.
     */
    fun listenForNotifications() {
        val connection = keysetName as HttpURLConnection
        try {
            val inputStream = connection.inputStream
            handleNotifications(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", e)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Calls onError on each listener in insertion order while holding this object's monitor, so
     * the set is not walked while other code synchronized on this object changes it.
     */
    @Synchronized
    fun propagateErrors() {
        val iterator = (context as LinkedHashSet<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as ConfigUpdateListener).onError()
        }
    }

    /**
     * Loads a stored keyset when a master key URI is set: it first gets the keystore Aead, then
     * decrypts with it. If the keystore cannot supply the Aead, or decryption or parsing fails,
     * the bytes are tried as a plaintext keyset. The first error is rethrown only when that
     * attempt also throws IOException, so a plaintext keyset under the same preference name still
     * loads.
     */
    fun readKeysetFromPrefs(keysetBytes: ByteArray): KeysetManager {
        val keystoreFailure: Exception? = try {
            masterAead = KeystoreKmsClient().getAead(masterKeyUri as String?)
            null
        } catch (ex: GeneralSecurityException) {
            ex
        } catch (ex: ProviderException) {
            ex
        }
        if (keystoreFailure != null) {
            try {
                val manager = readKeyset(keysetBytes)
                // Reports that the keystore is disabled only after the plaintext read has
                // succeeded.
                Log.w("a", "cannot use Android Keystore, it'll be disabled", keystoreFailure)
                return manager
            } catch (ignored: IOException) {
                throw keystoreFailure
            }
        }

        try {
            // On this path masterAead was just set by getAead, so the non-null cast holds.
            val handle = KeysetHandle.read(KeysetManager(1, ByteArrayInputStream(keysetBytes)), masterAead as Aead)
            return KeysetManager(3, (handle.keyset as Keyset).toBuilder() as KeysetBuilder)
        } catch (ex: IOException) {
            // Bytes that are not a valid encrypted keyset end up here and get one plaintext
            // attempt.
            try {
                return readKeyset(keysetBytes)
            } catch (ignored: IOException) {
                throw ex
            }
        } catch (ex: GeneralSecurityException) {
            try {
                return readKeyset(keysetBytes)
            } catch (ignored: IOException) {
                throw ex
            }
        }
    }

    /**
     * Returns the keystore Aead for masterKeyUri, creating the key if it is absent, or returns
     * null, which callers treat as storing unencrypted. Keystore errors while creating the key
     * give null. If the key already existed but no Aead can be made from it, a KeyStoreException
     * is thrown instead. A freshly generated key that fails also gives null.
     */
    fun readOrGenerateMasterKey(): Aead? {
        val client = KeystoreKmsClient()
        val keyGenerated = try {
            KeystoreKmsClient.generateKeyIfMissing(masterKeyUri as String?)
        } catch (ex: GeneralSecurityException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", ex)
            return null
        } catch (ex: ProviderException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", ex)
            return null
        }

        try {
            return client.getAead(masterKeyUri as String?)
        } catch (ex: GeneralSecurityException) {
            // keyGenerated is false when the key existed before this call.
            if (!keyGenerated) {
                throw KeyStoreException("the master key $masterKeyUri exists but is unusable", ex)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", ex)
            return null
        } catch (ex: ProviderException) {
            if (!keyGenerated) {
                throw KeyStoreException("the master key $masterKeyUri exists but is unusable", ex)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", ex)
            return null
        }
    }

    /**
     * Rejects null up front, then stores the status in the slot that buildEntry reads as
     * RegistrationStatus.
     */
    fun setRegistrationStatus(registrationStatus: RegistrationStatus?) {
        if (registrationStatus == null) {
            throw NullPointerException("Null registrationStatus")
        }

        keysetName = registrationStatus
    }

    /**
     * Accepts a token only when it differs from both stored tokens, has the same Kotlin class as
     * the current token, and does not turn a registered user into a guest. The accepted token
     * becomes the current one and is passed to onUpdate. A null current token has no class, so no
     * token is accepted until one is already held.
     */
    fun verifyAndUpdateToken(token: AuthToken?, onUpdate: TokenUpdateCallback): Boolean {
        if (token == null) {
            Logger.instance.log("verifyAndUpdateToken: ignore token as it is null")
            return false
        }
        // Equality, not identity, decides whether the token is already known.
        if (token == (context as AuthToken?) || token == (keysetName as AuthToken?)) {
            return false
        }

        val newKType = token::class
        val current = context as AuthToken?
        val oldKType = if (current != null) current::class else null

        if (newKType != oldKType) {
            Logger.instance.log("canUpdateToken: ignore token as they are incompatible $newKType != $oldKType")

            return false
        }

        // previous is non-null here because the classes matched. A non-guest followed by a guest
        // gives sameGuestState false and becameGuest true, so the token is refused. A guest
        // followed by a non-guest, or an unchanged guest state, passes.
        val previous = context as AuthToken?
        val sameGuestState = previous != null && !token.isGuest() == !previous.isGuest()
        val becameGuest = !sameGuestState && token.isGuest()

        if (!sameGuestState && becameGuest) {
            Logger.instance.log("canUpdateToken: ignore token as the user has been logged out from the webView while they were registered")
            return false
        }

        // The stored token is replaced before the callback runs, so a callback that reads the slot
        // sees the new token.
        context = token
        onUpdate.invoke(token)

        return true
    }

    /**
     * A later value for the same name replaces the earlier one in the map that visitEnd reads.
     */
    @Suppress("UNCHECKED_CAST")
    fun putArgument(name: Name?, value: ConstantValue) {
        (keysetName as HashMap<Name?, ConstantValue>).put(name, value)
    }

    /**
     * Must run after every visit call for the annotation, because it turns the collected map into
     * one AnnotationDescriptorImpl added to the keyTemplate list. Nothing is added when loader.A
     * returns true for the annotation class. For a repeatable container, nothing is added when it
     * returns true for the class named by its value literal.
     */
    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        val valueArguments = keysetName as HashMap<Name?, ConstantValue>
        val loader = prefFileName as t_2
        val annotationClassId = masterAead as ClassId

        // Annotations whose "value" class literal the loader skips are not recorded
        var skipped = false
        if (annotationClassId == SpecialAnnotations.repeatable) {
            val constantAnnotationArgument = valueArguments[Name.identifier("value")]
            // Only a KClassValue wrapping a NormalClassValue is checked; other value kinds leave
            // skipped false.
            val constantValue = if (constantAnnotationArgument is KClassValue) {
                constantAnnotationArgument
            } else {
                null
            }
            if (constantValue != null) {
                val normalClass = constantValue.value as? NormalClassValue
                if (normalClass != null) {
                    skipped = loader.A(normalClass.literal.classId)
                }
            }
        }

        if (skipped) return
        if (loader.A(annotationClassId)) return

        val annotationArgument = AnnotationDescriptorImpl(
            (masterKeyUri as ClassDescriptor).defaultType(),
            valueArguments,
            keysetManager as EmptySource
        )
        (keyTemplate as MutableList<Any?>).add(annotationArgument)
    }

    /**
     * Stores whatever t_2.l returns for this name and raw value, using the loader held in context.
     */
    override fun visit(name: Name?, value: Any?) {
        putArgument(name, t_2.l(context as t_2, name, value))
    }

    /**
     * Class literals are kept as KClassValue, the form visitEnd inspects for repeatable
     * annotations.
     */
    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        putArgument(name, KClassValue(value))
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        putArgument(name, EnumValue(enumClassId, enumEntryName))
    }

    /**
     * Each nested annotation gets its own argument list. That list is passed to the loader's
     * visitor and to the NestedAnnotationVisitor, which also gets this visitor and the argument
     * name.
     */
    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor {
        val arguments = ArrayList<Any?>()
        val source = EmptySource.NO_SOURCE
        val visitor = (context as t_2).C(classId, source, arguments)
        return NestedAnnotationVisitor(visitor, this, name, arguments)
    }

    /**
     * Returns a fresh u_2 wired with the loader, the argument name, this visitor and an empty
     * list, so arrays never share elements.
     */
    override fun visitArray(name: Name?): AnnotationArrayVisitor {
        val loader = context as t_2
        val visitor = com.google.firebase.messaging.u_2()
        visitor.b = loader
        visitor.c = name
        visitor.d = this
        visitor.a_3 = ArrayList<Any?>()
        return visitor
    }

    companion object {
        /**
         * Adds the item in group 0 at the action's order, shown in the app bar when there is room
         * and in the overflow menu otherwise.
         */
        @JvmStatic
        fun addMenuAction(menu: Menu, action: MenuAction) {
            menu.add(0, action.id, action.order, action.titleResource)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Keeps the item present exactly when a click handler exists. A handler with the item
         * already present, or no handler and no item, changes nothing, so repeated calls leave the
         * menu as it is.
         */
        @JvmStatic
        fun syncMenuAction(menu: Menu, action: MenuAction, onClick: (() -> Unit)?) {
            when {
                onClick != null && menu.findItem(action.id) == null -> addMenuAction(menu, action)

                onClick == null && menu.findItem(action.id) != null ->
                    menu.removeItem(action.id)
            }
        }

        /**
         * URL-encodes the content and marks it with "j:". For example, prefix "session", content
         * "{a}" and path "app" give "session=j:%7Ba%7D; path=/app; httponly; secure". A null path
         * omits the path attribute, and a path given with a leading slash gets a doubled one.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildCookie(prefix: String, string: String, path: String?): String {
            val encodedContent = URLEncoder.encode(string, "utf-8")
            val pathPrefix = path?.let { "path=/$it; " } ?: ""
            return "$prefix=j:$encodedContent; ${pathPrefix}httponly; secure"
        }

        /**
         * Expects a bare name=value pair: splitting on '=' must give exactly two parts, so an
         * empty string or a cookie with a path attribute gives null. "session=j:%7Ba%7D" decodes
         * to "j:{a}" and returns "{a}". Values without the prefix come back decoded as they are.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun parseCookieValue(cookie: String): String? {
            val prefixAndContent = cookie.split('=')
            if (prefixAndContent.size != 2) {
                return null
            }

            val decodedContent = URLDecoder.decode(prefixAndContent[1], "utf-8")
            return if (decodedContent.startsWith("j:")) {
                decodedContent.substring(2)
            } else {
                decodedContent
            }
        }

        /**
         * Returns the decoded bytes, or null when the key is absent. A stored value that is not a
         * string (ClassCastException) or not valid hex (IllegalArgumentException) becomes a
         * CharConversionException, which is an IOException.
         */
        @JvmStatic
        fun readPref(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            val sharedPreferences =
                if (prefFileName == null) {
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                } else {
                    applicationContext.getSharedPreferences(prefFileName, 0)
                }

            try {
                val hexEncodedKeysetInfo = sharedPreferences.getString(keysetName, null)
                    ?: return null
                return HexEncoding.decode(hexEncodedKeysetInfo)
            } catch (ex: ClassCastException) {
                throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
            } catch (ex: IllegalArgumentException) {
                throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
            }
        }

        /**
         * Parses plaintext keyset bytes, closing the stream through use, and returns a manager
         * over a builder copy of the handle's keyset. Parse errors propagate to the caller, and
         * readKeysetFromPrefs relies on an IOException here to fall back to its own error.
         */
        @JvmStatic
        fun readKeyset(serializedKeyset: ByteArray): KeysetManager {
            val keyset = ByteArrayInputStream(serializedKeyset).use { keysetStream ->
                Keyset.parseFrom(keysetStream, n_2.a())
            }
            val keysetHandle = KeysetHandle.fromKeyset(keyset)
            return KeysetManager(3, (keysetHandle.keyset as Keyset).toBuilder() as KeysetBuilder)
        }
    }

    // The onboarding intro screen's binding (built with the no-argument constructor) names the
    // same seven slots after its views: the root, the five page indicators and the pager.
    var root: Any?
        get() = context
        set(value) { context = value }
    var indicator1: Any?
        get() = keysetName
        set(value) { keysetName = value }
    var indicator2: Any?
        get() = prefFileName
        set(value) { prefFileName = value }
    var indicator3: Any?
        get() = masterKeyUri
        set(value) { masterKeyUri = value }
    var indicator4: Any?
        get() = masterAead
        set(value) { masterAead = value }
    var indicator5: Any?
        get() = keyTemplate
        set(value) { keyTemplate = value }
    var holder: Any?
        get() = keysetManager
        set(value) { keysetManager = value }
}
