package account.model

import kotlinx.serialization.Serializable

/**
 * The customer's beauty-profile progress as the account keeps it: one flag a section, false until
 * that section is completed.
 */
@Serializable
data class ZalnoRo(
    val skinCompleted: Boolean = false,
    val complexionCompleted: Boolean = false,
    val makeupCompleted: Boolean = false,
    val fragranceCompleted: Boolean = false,
)
