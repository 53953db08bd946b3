/*
 * Wallet operation that serializes as ADD or DEDUCT; the companion maps values to and from strings
 * outside Moshi.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WalletAction(val value: String) {
    @Json(name = "ADD")
    ADD("ADD"),

    @Json(name = "DEDUCT")
    DEDUCT("DEDUCT");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is WalletAction) data.toString() else null

        fun decode(data: kotlin.Any?): WalletAction? = if (data == null) null else {
            // Matches by identity or by case-insensitive text, so "deduct" yields DEDUCT; anything
            // unmatched returns null.
            WalletAction.values().firstOrNull { data == it || data.toString().lowercase() == it.toString().lowercase() }
        }
    }
}
