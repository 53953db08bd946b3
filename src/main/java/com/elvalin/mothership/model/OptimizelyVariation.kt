/*
 * Holds a variation key and a feature-enabled flag, both nullable and null by default.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

@s_2(generateAdapter = true)
data class OptimizelyVariation(
    @o_2(name = "key") val key: String? = null,
    @o_2(name = "featureEnabled") val featureEnabled: Boolean? = null,
)
