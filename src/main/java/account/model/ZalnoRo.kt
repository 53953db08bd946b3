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
) {
    /** The generated serializer's form ([ZalnoRoSerializer]): the seen-elements mask, then the four flags. */
    constructor(seen0: Int, skinCompleted: Boolean, complexionCompleted: Boolean, makeupCompleted: Boolean, fragranceCompleted: Boolean) :
        this(skinCompleted, complexionCompleted, makeupCompleted, fragranceCompleted)
}
