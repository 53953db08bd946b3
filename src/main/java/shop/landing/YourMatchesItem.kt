package shop.landing

import account.model.ZalnoRo

/**
 * toString drops the Item suffix. Equality compares zalnoRo.
 */
data class YourMatchesItem(val zalnoRo: ZalnoRo) : DependencyKey {
    override fun toString() = "YourMatches(zalnoRo=$zalnoRo)"
}
