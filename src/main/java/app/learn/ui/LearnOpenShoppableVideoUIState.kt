package app.learn.ui

import com.elvalin.magic.learn.domain.MediaInfo

/**
 * Equality, hashCode and copy all follow videoItem alone.
 */
data class LearnShoppableVideoUiState(
    val videoItem: MediaInfo
)
