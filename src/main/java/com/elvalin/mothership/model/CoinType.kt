/*
 * Lists the coin kinds with their wire strings, plus helpers that convert them to and from loose
 * values. encode returns the wire string only when given a CoinType and returns null for anything
 * else. decode accepts a CoinType itself, or any value whose toString matches a wire string
 * ignoring case, so "beauty" gives BEAUTY and an unmatched value gives null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EnumEntryName")
@JsonClass(generateAdapter = false)
enum class CoinType(val value: String) {
    @Json(name = "TIER") TIER("TIER"),
    @Json(name = "BEAUTY") BEAUTY("BEAUTY");

    override fun toString(): String = value

    companion object {

        fun encode(data: Any?): String? {
            return if (data !is CoinType) {
                null
            } else {
                data.toString()
            }
        }
        fun decode(data: Any?): CoinType? {
            if (data == null) {
                return null
            }
            val dataStr = data.toString().lowercase()
            for (coinType in CoinType.values()) {
                if (data == coinType) {
                    return coinType
                }
                if (dataStr == coinType.toString().lowercase()) {
                    return coinType
                }
            }
            return null
        }
    }
}
