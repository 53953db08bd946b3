package account.model

import kotlinx.serialization.Serializable

/**
 * Decoded via CustomerAttributesSerializer. For example, seen0 = 2 keeps value and nulls key.
 */
@Serializable(with = CustomerAttributesSerializer::class)
data class CustomerAttributes(
    val key: String? = null,
    val value: String? = null,
) {
    // Elements whose bit in seen0 is unset fall back to null.
    constructor(seen0: Int, key: String?, value: String?) : this(
        if ((seen0 and 1) == 0) null else key,
        if ((seen0 and 2) == 0) null else value,
    )
}
