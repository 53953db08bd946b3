/*
 * Holds an optional redirect URL, read from the "redirectUrl" key and null when the key is absent.
 */
package app.solrorex

import kotlinx.serialization.Serializable

@Serializable(with = RedirectToSerializer::class)
data class RedirectTo(val url: String? = null)
