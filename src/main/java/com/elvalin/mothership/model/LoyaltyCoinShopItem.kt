/*
 * Describes one coin shop item read from JSON: name, type, price, three content variants and two
 * hide settings, each optional and null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name matches its property name, so renaming a property keeps the JSON key only while
 * its annotation stays.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyCoinShopItem(
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "type") val type: String? = null,
    @param:Json(name = "price") val price: Double? = null,
    @param:Json(name = "contentInHistory") val contentInHistory: LoyaltyCoinShopItemContent? = null,
    @param:Json(name = "contentInShop") val contentInShop: LoyaltyCoinShopItemContent? = null,
    @param:Json(name = "contentInWallet") val contentInWallet: LoyaltyCoinShopItemContent? = null,
    @param:Json(name = "hideForTier") val hideForTier: List<String>? = null,
    @param:Json(name = "hideItemFromShop") val hideItemFromShop: Boolean? = null,
)
