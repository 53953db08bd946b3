// Stands in for Moshi's com.squareup.moshi.internal.Util (served) under the obfuscated name wf.f_2
// (also imported as wf.Util and jsonutil.ConstructorMarkers): the members generated adapters call,
// under their obfuscated and real names, handed on to the real Util.
@file:Suppress("ClassName")

package wf

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util as MoshiUtil

object f_2 {
    /** Util.DEFAULT_CONSTRUCTOR_MARKER: the marker class closing a Kotlin defaults constructor. */
    @JvmField
    val c: Class<*> = MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER!!

    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = c

    @JvmField
    val DEFAULT_MARKER: Class<*> = c

    /** Util.missingProperty */
    @JvmStatic
    fun g(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)

    /** Util.unexpectedNull */
    @JvmStatic
    fun m(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        g(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        m(propertyName, jsonName, reader)
}

typealias Util = f_2
