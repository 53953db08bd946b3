/*
 * Converts an Audio into AudioData; map delegates to toAudioData.
 */
package app.feed.mapper

import app.core.Mapper
import androidx.core.net.toUri

import android.net.Uri

import com.elvalin.magic.calendar.domain.AudioData
import com.elvalin.mothership.model.Audio

class AudioMapper : Mapper<Audio, AudioData> {

    /**
     * A null audioUrl, or one equal to Uri.EMPTY after parsing, gives a null url.
     */
    fun toAudioData(value: Audio) = AudioData(
        url = value.audioUrl?.toUri()?.takeUnless { it == Uri.EMPTY }?.toString(),
        durationMilliseconds = value.durationMilliseconds,
    )

    override fun map(value: Audio): AudioData = toAudioData(value)

}
