package com.elvalin.magic.learn.domain

import com.elvalin.common.domain.ImageData

// The names the shoppable content page reads a learn media by.

/** The date shown under the title: when the media was published (epoch ms). */
val MediaInfo.date: Long get() = publishedDate

/** The header image of an image media. */
val MediaInfo.headerImage: ImageData? get() = image

/** The ids of the products the media shows. */
val MediaInfo.products: List<String> get() = productList
