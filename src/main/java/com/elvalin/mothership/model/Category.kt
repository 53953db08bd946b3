/*
 * Holds a category whose id is required while its other fields default to null; parent nests
 * another Category, which allows a chain of ancestors.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id:String,
    @Json(name = "code") val code:String? = null,
    @Json(name = "slug") val slug:String? = null,
    @Json(name = "title") val title:String? = null,
    @Json(name = "parent") val parent:Category? = null)
