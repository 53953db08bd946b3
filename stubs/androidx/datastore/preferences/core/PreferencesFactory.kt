// Stand-in for androidx.datastore:datastore-preferences-core's PreferencesFactory, the preferences
// file format (PreferencesSerializer) and PreferenceDataStoreFactory.
@file:JvmName("PreferencesFactory")

package androidx.datastore.preferences.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.ReplaceFileCorruptionHandler
import androidx.datastore.core.Serializer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

fun emptyPreferences(): Preferences = MutablePreferences(startFrozen = true)

fun preferencesOf(vararg pairs: Preferences.Pair<*>): Preferences = mutablePreferencesOf(*pairs)

fun mutablePreferencesOf(vararg pairs: Preferences.Pair<*>): MutablePreferences =
    MutablePreferences(startFrozen = false).apply { putAll(*pairs) }

/**
 * The file holds a count and then, per entry, its name, a type tag and the value (the real library
 * writes protobuf; nothing outside this stand-in reads the file).
 */
object PreferencesSerializer : Serializer<Preferences> {
    const val fileExtension = "preferences_pb"

    override val defaultValue: Preferences
        get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val data = DataInputStream(input)
        val prefs = MutablePreferences(startFrozen = false)
        try {
            val count = data.readInt()
            repeat(count) {
                val name = data.readUTF()
                val key = Preferences.Key<Any>(name)
                when (val tag = data.readByte().toInt()) {
                    0 -> prefs.setUnchecked(key, data.readBoolean())
                    1 -> prefs.setUnchecked(key, data.readInt())
                    2 -> prefs.setUnchecked(key, data.readLong())
                    3 -> prefs.setUnchecked(key, data.readFloat())
                    4 -> prefs.setUnchecked(key, data.readDouble())
                    5 -> prefs.setUnchecked(key, data.readUTF())
                    6 -> prefs.setUnchecked(key, List(data.readInt()) { data.readUTF() }.toSet())
                    7 -> prefs.setUnchecked(key, ByteArray(data.readInt()).also { data.readFully(it) })
                    else -> throw CorruptionException("Unknown value type $tag")
                }
            }
        } catch (e: EOFException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        prefs.freeze()
        return prefs
    }

    /**
     * Names, string values and set elements go through writeUTF, so any of them over 65535 encoded
     * bytes fails here with UTFDataFormatException, an IOException. The library's protobuf format
     * stores such strings.
     */
    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val data = DataOutputStream(output)
        val entries = t.asMap()
        data.writeInt(entries.size)
        for ((key, value) in entries) {
            data.writeUTF(key.name)
            when (value) {
                is Boolean -> { data.writeByte(0); data.writeBoolean(value) }
                is Int -> { data.writeByte(1); data.writeInt(value) }
                is Long -> { data.writeByte(2); data.writeLong(value) }
                is Float -> { data.writeByte(3); data.writeFloat(value) }
                is Double -> { data.writeByte(4); data.writeDouble(value) }
                is String -> { data.writeByte(5); data.writeUTF(value) }
                is Set<*> -> {
                    data.writeByte(6)
                    data.writeInt(value.size)
                    value.forEach { data.writeUTF(it as String) }
                }
                is ByteArray -> { data.writeByte(7); data.writeInt(value.size); data.write(value) }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
            }
        }
        data.flush()
    }
}

/** Hands out frozen copies so that edits never change a value already emitted. */
internal class PreferenceDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.updateData {
            val transformed = transform(it)
            (transformed as MutablePreferences).freeze()
            transformed
        }
}

object PreferenceDataStoreFactory {
    @JvmOverloads
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        migrations: List<DataMigration<Preferences>> = listOf(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File,
    ): DataStore<Preferences> {
        val delegate = DataStoreFactory.create(
            serializer = PreferencesSerializer,
            corruptionHandler = corruptionHandler,
            migrations = migrations,
            scope = scope,
        ) {
            val file = produceFile()
            check(file.extension == PreferencesSerializer.fileExtension) {
                "File extension for file: $file does not match required extension for Preferences file: ${PreferencesSerializer.fileExtension}"
            }
            file
        }
        return PreferenceDataStore(delegate)
    }
}
