/*
 * Holds an affirmation card on the home calendar: the shared card fields plus author, affirmation
 * text, audio, theme and profile. Its badge text equals the badge in every case, since an empty
 * badge maps to "". The no-arg constructor fills empty strings and nulls.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.magic.calendar.domain.AudioData
import com.elvalin.magic.calendar.domain.card.ProfileData
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffirmationCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val badge: String,
    override val title: String,
    override val image: ImageData?,

    val author: String,
    val affirmation: String,
    val audioData: AudioData?,
    val theme: ThemeData?,
    val profile: ProfileData?
) : CalendarCardDataModel() {

    override fun getBadgeText(context: Context) = badge.ifEmpty { "" }

    constructor() : this(
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        null,
        null,
        null
    )

}
