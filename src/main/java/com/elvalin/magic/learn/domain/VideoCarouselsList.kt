/*
 * Pairs a tag with the MediaInfo items listed under it and flattens the pair into a Parcel and
 * back.
 */
package com.elvalin.magic.learn.domain

import android.os.Parcel
import android.os.Parcelable

data class VideoCarouselsList(
    val tag: LearnTag,
    val videoList: List<MediaInfo>,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tag, flags)
        dest.writeInt(videoList.size)
        for (i in videoList) {
            // Each item is written inline with no class name, so createFromParcel must read the
            // items back through MediaInfo.CREATOR directly, in the same order, after the count.
            i.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoCarouselsList> {
        override fun createFromParcel(parcel: Parcel): VideoCarouselsList {
            // The tag is read first and must be present, because the !! throws on a null tag.
            return VideoCarouselsList(
                parcel.readParcelable(LearnTag::class.java.classLoader)!!,
                mutableListOf<MediaInfo>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(MediaInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoCarouselsList?> {
            return arrayOfNulls(size)
        }
    }
}
