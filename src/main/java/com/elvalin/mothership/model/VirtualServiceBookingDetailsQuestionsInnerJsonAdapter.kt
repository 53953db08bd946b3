/*
 * Converts VirtualServiceBookingDetailsQuestionsInner to and from JSON, where label is required
 * and value is optional with an empty-string default. fromJson tracks only value in mask0 and
 * fails if label is missing or null. When value was absent, it uses a cached reflective
 * constructor so that the default applies.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import wf.Util

class VirtualServiceBookingDetailsQuestionsInnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualServiceBookingDetailsQuestionsInner>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    
    @Volatile
    private var constructorRef: Constructor<VirtualServiceBookingDetailsQuestionsInner>? = null

    /**
     * The non-null adapter serves label, so a null from it can be turned into an error; the
     * nullable one serves value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(VirtualServiceBookingDetailsQuestionsInner)") }
    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetailsQuestionsInner {
        var label: kotlin.String? = null
        var value: kotlin.String? = null
        var mask0 = -1
    
        reader.b()
    
        while (reader.g()) {
            when (reader.s(options)) {
                0 -> {
                    // label clears no mask bit because the constructor gives it no default, and a
                    // null read throws at once.
                    label = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.m(
                        "label", "label", reader
                    )
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.u()
                    reader.v()
                }
            }
        }
        reader.d()
        // 0xFFFFFFFD is -1 with only bit 1 cleared. It means value appeared, even as an explicit
        // null, and that null is then kept.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return VirtualServiceBookingDetailsQuestionsInner(
                label = label ?: throw Util.g("label", "label", reader),
                value = value
            )
        } else {
            // Example: {"label":"Age"} leaves mask0 at -1, so bit 1 makes the constructor apply
            // the default, and value becomes an empty string. A missing label throws before
            // construction.
            val constructorRef = this.constructorRef
                ?: VirtualServiceBookingDetailsQuestionsInner::class.java.getDeclaredConstructor(String::class.java, String::class.java, kotlin.Int::class.java, Util.c).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(
                label ?: throw Util.g("label", "label", reader),
                value,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetailsQuestionsInner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.h("label")
        stringAdapter.toJson(writer, value_.label)

        writer.h("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.f()
    }
}
