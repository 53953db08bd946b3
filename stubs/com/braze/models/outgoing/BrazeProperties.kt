// Stand-in for Braze's BrazeProperties (event and purchase properties as a JSON object). The
// obfuscated one-letter statics are Braze's internal log-message lambdas.
package com.braze.models.outgoing

import com.braze.support.BrazeInternalMessage
import org.json.JSONObject

/**
 * Copies the given JSON into a private object; null values become JSONObject.NULL, and forJsonPut
 * returns a reparsed copy, never the object itself.
 */
class BrazeProperties @JvmOverloads constructor(json: JSONObject? = null) {
    private val properties = JSONObject()

    init {
        json?.keys()?.forEach { properties.put(it, json.get(it)) }
    }

    constructor(map: Map<String, *>) : this(JSONObject(map))

    fun addProperty(key: String, value: Any?): BrazeProperties = apply { properties.put(key, value ?: JSONObject.NULL) }
    fun removeProperty(key: String): Any? = properties.remove(key)
    fun containsProperty(key: String): Boolean = properties.has(key)
    operator fun get(key: String): Any? = properties.opt(key)
    val size: Int get() = properties.length()
    val isInvalid: Boolean get() = properties.length() == 0
    fun forJsonPut(): JSONObject = JSONObject(properties.toString())
    override fun toString(): String = properties.toString()

    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeProperties.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeProperties.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeProperties.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeProperties.e", args)
    }
}
