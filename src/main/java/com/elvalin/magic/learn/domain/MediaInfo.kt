/*
 * Holds one piece of learn content, with its text, dates, image, video, tags and product lists,
 * and flattens it into a Parcel and back. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, since a Parcel stores no field names. The read-only properties at the end
 * expose some fields under the names that the content page and the video callbacks use.
 */
package com.elvalin.magic.learn.domain

import android.os.Parcel
import android.os.Parcelable
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData

data class MediaInfo(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val image: ImageData? = null,
    val description: String = "",
    val tags: List<Parcelable> = emptyList(),
    val publishedDate: Long = 0L,
    val createdDate: Long = 0L,
    val video: VideoData? = null,
    val productList: List<String> = emptyList(),
    val productSlugs: List<String> = emptyList(),
    val longDescription: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeParcelable(image, flags)
        dest.writeString(description)
        // The tag count goes first so the reader knows how many entries follow; for three tags the
        // parcel holds 3 and then three parcelable entries.
        dest.writeInt(tags.size)
        for (tag in tags) {
            // Each tag is written together with its class name, so a tag of any Parcelable type
            // can be rebuilt on read.
            dest.writeParcelable(tag, flags)
        }
        dest.writeLong(publishedDate)
        dest.writeLong(createdDate)
        dest.writeParcelable(video, flags)
        dest.writeStringList(productList)
        dest.writeStringList(productSlugs)
        dest.writeString(longDescription)
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            // Reads the fields in the order writeToParcel writes them
            return MediaInfo(
                id = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                type = parcel.readString() ?: "",
                image = parcel.readParcelable(ImageData::class.java.classLoader),
                description = parcel.readString() ?: "",
                tags = mutableListOf<Parcelable>().apply {
                    // The count is read once to set the loop range; a tag that reads back as null
                    // is skipped, so the list can end up shorter than the count.
                    for (i in 0 until parcel.readInt()) {
                        parcel.readParcelable<Parcelable>(MediaInfo::class.java.classLoader)
                            ?.let { add(it) }
                    }
                },
                publishedDate = parcel.readLong(),
                createdDate = parcel.readLong(),
                video = parcel.readParcelable(VideoData::class.java.classLoader),
                productList = parcel.createStringArrayList() ?: emptyList(),
                productSlugs = parcel.createStringArrayList() ?: emptyList(),
                longDescription = parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

    /** The video, under the name the video callbacks read it by. */
    val videoData: VideoData? get() = video

    /** The publication date (epoch ms) the content page shows. */
    val date: Long get() = publishedDate

    /** The image the content page shows at its top. */
    val headerImage: ImageData? get() = image

    /** The product ids the content page lists. */
    val products: List<String> get() = productList
}
