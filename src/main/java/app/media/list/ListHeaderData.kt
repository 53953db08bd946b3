package app.media.list

import com.elvalin.common.domain.ImageData

/** A list's header: its title and optional subtitle, each with an optional small image before it. */
data class ListHeaderData(
    val title: String?,
    val titleImage: ImageData? = null,
    val subtitle: String? = null,
    val subtitleImage: ImageData? = null,
)
