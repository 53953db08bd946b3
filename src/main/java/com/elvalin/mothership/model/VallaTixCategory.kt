/*
 * Holds a category name and its list of results, and either may be null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class VallaTixCategory(
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "results")
    val categoryResults: List<VallaTixCategoryResult>? = null
)
