/*
 * Converts EducationHubMMASubject objects to and from JSON with Moshi. Reading walks the object's
 * keys and hands each known key to the adapter for its property type. It records in a bit mask
 * which of the nine properties appeared. Writing emits all nine keys in a fixed order. The same
 * per-type adapters, built once from the Moshi instance passed in, serve both directions, and a
 * constructor found by reflection is cached for reads that leave properties out.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi passed in must supply adapters for Image, VideoBlockWidget, EducationHubMMAQuestion
 * and EducationHubMMASubject.State, because all of them are requested while this adapter is
 * constructed.
 */
class EducationHubMMASubjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EducationHubMMASubject>() {
    /**
     * Positions here are the indices selectName returns and the when branches in fromJson match on
     * (id is 0, state is 8), so adding or reordering a name means renumbering those branches and
     * their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "body",
            "cardImage",
            "cardTitle",
            "videoBlock",
            "completed",
            "questions",
            "state",
        )

    /**
     * One adapter serves all four string properties: id, title, body and cardTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "cardImage",
        )

    private val nullableVideoBlockWidgetAdapter: JsonAdapter<VideoBlockWidget?> =
        moshi.adapter(
            VideoBlockWidget::class.java,
            emptySet(),
            "videoBlock",
        )

    /**
     * The boxed Boolean type is requested so that a JSON null can be held as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "completed",
        )

    /**
     * The parameterized List type makes each element decode as EducationHubMMAQuestion rather than
     * as an untyped value.
     */
    private val nullableListOfEducationHubMMAQuestionAdapter: JsonAdapter<List<EducationHubMMAQuestion>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EducationHubMMAQuestion::class.java,
            ),
            emptySet(),
            "questions",
        )

    private val nullableStateAdapter: JsonAdapter<EducationHubMMASubject.State?> =
        moshi.adapter(
            EducationHubMMASubject.State::class.java,
            emptySet(),
            "state",
        )

    @Volatile
    private var constructorRef: Constructor<EducationHubMMASubject>? = null

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(EducationHubMMASubject)") }

    override fun fromJson(reader: JsonReader): EducationHubMMASubject {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var cardImage: Image? = null
        var cardTitle: String? = null
        var videoBlock: VideoBlockWidget? = null
        var completed: Boolean? = null
        var questions: List<EducationHubMMAQuestion>? = null
        var state: EducationHubMMASubject.State? = null

        reader.beginObject()

        // One bit per property; a bit is cleared once its property has been read,
        // so the bits still set mark properties that take their default value
        var mask = -1

        // Keys are handled in whatever order the JSON gives them; a repeated key overwrites the
        // earlier value, and its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id
                0 -> {
                    // An explicit JSON null still clears the bit, so the object gets null here
                    // instead of the property's default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                // title
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                // body
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                // cardImage
                3 -> {
                    cardImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                // cardTitle
                4 -> {
                    cardTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                // videoBlock
                5 -> {
                    videoBlock = nullableVideoBlockWidgetAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                // completed
                6 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                // questions
                7 -> {
                    questions = nullableListOfEducationHubMMAQuestionAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // state
                8 -> {
                    state = nullableStateAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was present in the JSON, so no defaults are needed
        if (mask == 0xfffffe00.toInt()) {
            return EducationHubMMASubject(
                id = id,
                title = title,
                body = body,
                cardImage = cardImage,
                cardTitle = cardTitle,
                videoBlock = videoBlock,
                completed = completed,
                questions = questions,
                state = state,
            )
        }

        // Otherwise go through the synthetic constructor that applies the defaults for the set bits
        val localConstructor: Constructor<EducationHubMMASubject> =
            this.constructorRef
                ?: EducationHubMMASubject::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Image::class.java,
                        String::class.java,
                        VideoBlockWidget::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        EducationHubMMASubject.State::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Caching avoids repeating the reflective lookup on every read that omits
                        // a property; threads racing here may each look it up and store it.
                        this.constructorRef = it
                    }

        // The lookup lists the nine property types, then a primitive int for the mask and the
        // marker type, and these arguments follow that order, with null in the marker slot. For
        // example, JSON holding only id and state leaves mask 0xfffffefe. Its set bits 0x2 through
        // 0x80 select defaults for title through questions.
        return localConstructor.newInstance(
            id,
            title,
            body,
            cardImage,
            cardTitle,
            videoBlock,
            completed,
            questions,
            state,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EducationHubMMASubject?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        with(writer) {
            // Every key is written on each call, in the same order as options; for null properties
            // the JsonWriter's serializeNulls setting decides whether the key appears at all.
            name("id")
            nullableStringAdapter.toJson(writer, value_.id)

            name("title")
            nullableStringAdapter.toJson(writer, value_.title)

            name("body")
            nullableStringAdapter.toJson(writer, value_.body)

            name("cardImage")
            nullableImageAdapter.toJson(writer, value_.cardImage)

            name("cardTitle")
            nullableStringAdapter.toJson(writer, value_.cardTitle)

            name("videoBlock")
            nullableVideoBlockWidgetAdapter.toJson(writer, value_.videoBlock)

            name("completed")
            nullableBooleanAdapter.toJson(writer, value_.completed)

            name("questions")
            nullableListOfEducationHubMMAQuestionAdapter.toJson(writer, value_.questions)

            name("state")
            nullableStateAdapter.toJson(writer, value_.state)
        }

        writer.endObject()
    }
}
