/*
 * A parcelable pair of an optional service id and an optional integer duration.
 */
package com.elvalin.common.domain.shop.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualServiceInfo(
    val serviceId: String?,
    val duration: Int?
) : Parcelable
