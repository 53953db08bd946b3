/*
 * Wraps one string as a serializable SearchValue variant.
 */
package app.search.serializers

import kotlinx.serialization.Serializable

@Serializable
public data class StringValue(
    public val value: String,
) : SearchValue {
    public companion object
}
