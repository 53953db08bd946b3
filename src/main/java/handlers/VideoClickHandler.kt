package handlers

import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo

/** A tap on a learn carousel's video card: the video and the tag of the carousel it sits in. */
fun interface VideoClickHandler {
    fun onVideoClick(video: MediaInfo, tag: LearnTag)
}
