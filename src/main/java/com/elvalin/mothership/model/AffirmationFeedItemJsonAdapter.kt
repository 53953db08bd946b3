/*
 * Converts AffirmationFeedItem to and from JSON using per-type adapters fetched once from moshi
 * when the adapter is constructed. fromJson reads named entries into locals and records in a bit
 * mask which of the nine keys appeared. If all nine appeared, it calls the constructor directly;
 * otherwise it uses a cached reflective constructor so missing fields take their defaults. toJson
 * writes the same nine keys in a fixed order, and type is neither read nor written.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import uf.D_2
import uf.K_2
import uf.r_2
import uf.v_2
import uf.x_2
import wf.f_2

class AffirmationFeedItemJsonAdapter(
    moshi: K_2
) : r_2<AffirmationFeedItem>() {
    /**
     * Each name's position is the branch number in fromJson, and position n also picks mask bit 1
     * shl n, so reordering names means reordering both.
     */
    private val options: v_2 = v_2.of(
        "id", 
        "date", 
        "title", 
        "audio", 
        "profile", 
        "affirmation", 
        "theme", 
        "image", 
        "author"
    )

    /**
     * One adapter is shared by id, title, affirmation and author.
     */
    private val nullableStringAdapter: r_2<String?> = moshi.c(String::class.java,
        emptySet(), "id")

    private val nullableOffsetDateTimeAdapter: r_2<OffsetDateTime?> =
        moshi.c(OffsetDateTime::class.java, emptySet(), "date")

    private val nullableAudioAdapter: r_2<Audio?> = moshi.c(Audio::class.java,
        emptySet(), "audio")

    private val nullableProfileAdapter: r_2<Profile?> = moshi.c(Profile::class.java,
        emptySet(), "profile")

    private val nullableThemeAdapter: r_2<Theme?> = moshi.c(Theme::class.java,
        emptySet(), "theme")

    private val nullableImageAdapter: r_2<Image?> = moshi.c(Image::class.java,
        emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<AffirmationFeedItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AffirmationFeedItem)"
    override fun fromJson(reader: x_2): AffirmationFeedItem {
        var id: String? = null
        var date: OffsetDateTime? = null
        var title: String? = null
        var audio: Audio? = null
        var profile: Profile? = null
        var affirmation: String? = null
        var theme: Theme? = null
        var image: Image? = null
        var author: String? = null
        // Starts with all 32 bits set, and reading option n clears bit n. Example: reading only id
        // and title gives -1 and not 1 and not 4 = 0xfffffffa, leaving the bits for the other
        // seven fields and type set. Reading all nine gives 0xfffffe00.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                // A key present with a null value still clears its bit, which gives the same
                // object as an absent key because every default here is null.
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    audio = nullableAudioAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    profile = nullableProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    affirmation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Branch -1 sets no local and clears no mask bit, so whatever it passes over
                    // leaves the built item unchanged.
                    reader.u()
                    reader.v()
                }
            }
        }
        reader.d()
        // Every JSON field was read; only type falls back to its default
        if (mask0 == 0xfffffe00.toInt()) {
            return AffirmationFeedItem(
                id = id,
                date = date,
                title = title,
                audio = audio,
                profile = profile,
                affirmation = affirmation,
                theme = theme,
                image = image,
                author = author,
            )
        } else {
            // The parameter list matches Kotlin's synthetic default-arguments constructor: the ten
            // declared properties in order, then the Int mask, then a trailing marker argument.
            // Threads racing here may each look it up, and the last write is kept.
            val localConstructor: Constructor<AffirmationFeedItem> = this.constructorRef ?:
                AffirmationFeedItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    Audio::class.java,
                    Profile::class.java,
                    String::class.java,
                    Theme::class.java,
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            // type is passed as null, but its bit 9 stays set, so the constructor substitutes
            // FeedItem.Type.AFFIRMATION.value; other set bits give absent fields their null
            // defaults.
            return localConstructor.newInstance(
                id,
                date,
                title,
                audio,
                profile,
                affirmation,
                theme,
                image,
                author,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null item instead of writing it. Every call writes all nine keys in order,
     * whatever their values; type is omitted, so after a round trip it comes only from its
     * default.
     */
    override fun toJson(writer: D_2, value_: AffirmationFeedItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.h("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.h("date")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.date)

        writer.h("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.h("audio")
        nullableAudioAdapter.toJson(writer, value_.audio)

        writer.h("profile")
        nullableProfileAdapter.toJson(writer, value_.profile)

        writer.h("affirmation")
        nullableStringAdapter.toJson(writer, value_.affirmation)

        writer.h("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)

        writer.h("image")
        nullableImageAdapter.toJson(writer, value_.image)

        writer.h("author")
        nullableStringAdapter.toJson(writer, value_.author)

        writer.f()
    }
}
