// Stand-in for the Optimizely SDK's OptimizelyDecision and OptimizelyDecideOption.
package com.optimizely.ab.optimizelydecision

import com.optimizely.ab.optimizelyjson.OptimizelyJSON

enum class OptimizelyDecideOption { DISABLE_DECISION_EVENT, ENABLED_FLAGS_ONLY, IGNORE_USER_PROFILE_SERVICE, INCLUDE_REASONS, EXCLUDE_VARIABLES }

/**
 * Unlike the SDK's decision, this one holds no user context.
 */
class OptimizelyDecision(
    val variationKey: String?,
    val enabled: Boolean,
    val variables: OptimizelyJSON,
    val ruleKey: String?,
    val flagKey: String,
    val reasons: List<String>,
) {
    override fun toString(): String = "OptimizelyDecision{flagKey=$flagKey, enabled=$enabled, variationKey=$variationKey, variables=$variables}"
}
