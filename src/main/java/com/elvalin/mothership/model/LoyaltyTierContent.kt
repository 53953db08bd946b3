/*
 * Moshi-serialisable tier content model. Every property is nullable and defaults to null, so a
 * missing key and an explicit JSON null both leave it null, and the three string lists may be null
 * rather than empty.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyTierContent(
    @Json(name = "tierName") val tierName: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "overrideStatusCard") val overrideStatusCard: Boolean? = null,
    @Json(name = "includeInTierSummary") val includeInTierSummary: Boolean? = null,
    @Json(name = "statusCardDescription") val statusCardDescription: String? = null,
    @Json(name = "benefits") val benefits: List<String>? = null,
    @Json(name = "rewards") val rewards: List<String>? = null,
    @Json(name = "cardBenefits") val cardBenefits: List<String>? = null,
)
