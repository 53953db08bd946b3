package app.learn.ui

import com.elvalin.magic.learn.domain.MediaInfo

/**
 * Equality, hashCode and copy all follow video alone.
 */
data class LearnShoppableVideoUiState(
    val video: MediaInfo
)
