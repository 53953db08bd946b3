/*
 * Converts a Profile into ProfileData. image and signature each go through a lazily created
 * ImageMapper, with signature becoming the logo. author and subtitle become title and description.
 */
package app.feed.mapper

import app.core.Mapper

import app.mapper.ImageMapper

import com.elvalin.magic.calendar.domain.card.ProfileData
import com.elvalin.mothership.model.Profile

class ProfileMapper : Mapper<Profile, ProfileData> {

    private val imageMapper by lazy { ImageMapper() }

    fun toProfileData(value: Profile) =
        ProfileData(
            image = value.image?.let { imageMapper.mapImage(it) },
            logo = value.signature?.let { imageMapper.mapImage(it) },
            title = value.author,
            description = value.subtitle,
        )

    override fun map(value: Profile): ProfileData = toProfileData(value)

}
