/*
 * Top-level navigation data: the list of navigation entries, one or several signup widgets, and a
 * themed magic slot link with separate desktop and mobile icons, all optional.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationModel (
    @Json(name = "navigationItems") val navigationItems: List<NavigationItem>?=null,
    @Json(name = "signup") val signup: SignupWidget?=null,
    @Json(name = "signups") val signups: List<SignupWidget>?=null,
    @Json(name = "magicSlot") val magicSlot: ThemedLink?=null,
    @Json(name = "magicSlotIconDesktop") val magicSlotIconDesktop: Image?=null,
    @Json(name = "magicSlotIconMobile") val magicSlotIconMobile: Image?=null,
)
