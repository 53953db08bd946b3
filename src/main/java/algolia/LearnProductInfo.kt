/*
 * Serializable product reference under a fixed serial name; both fields have defaults, so either
 * may be missing when decoding.
 */
package algolia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalin.magic.learn.data.algolia.LearnProductInfo")
data class LearnProductInfo(
    val productSku: String = "",
    val appearanceTime: Long? = 0
)
