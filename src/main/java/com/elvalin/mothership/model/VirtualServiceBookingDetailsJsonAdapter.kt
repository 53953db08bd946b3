/*
 * Maps VirtualServiceBookingDetails to and from a JSON object of thirteen keys through Moshi. Four
 * string properties are required and read with a non-null string adapter. The other nine use
 * nullable adapters, and several of these delegate to Moshi's adapters for the nested follow-up,
 * age declaration, Facebook declaration, question list and metadata types. fromJson records in
 * mask0 which of those nine keys appeared, then builds the object through the primary constructor
 * when all of them did, or through a cached reflected defaults constructor otherwise. toJson
 * writes every property in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualServiceBookingDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<VirtualServiceBookingDetails>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 12 follow this exact
     * order. Reordering the keys without also reordering the branches would route values into the
     * wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId",
            "firstName", "lastName", "emailAddress", "timezone", "phoneNumber", "newsletter",
            "subscriptionMessage", "followUp", "ageDeclaration", "facebookDeclaration", "questions",
            "metadata")

    /**
     * Shared by reservationId, firstName, lastName and emailAddress, and each of these rejects a
     * JSON null after reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reservationId")

    /**
     * Shared by timezone, phoneNumber and subscriptionMessage, all of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "timezone")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsletter")

    /**
     * Delegates to whatever adapter Moshi supplies for the nested follow-up type, wrapped so that
     * a JSON null gives null.
     */
    private val nullableVirtualServiceBookingDetailsFollowUpAdapter:
            JsonAdapter<VirtualServiceBookingDetailsFollowUp?> = moshi.adapter(
            VirtualServiceBookingDetailsFollowUp::class.java, emptySet(), "followUp")

    private val nullableVirtualServiceBookingDetailsAgeDeclarationAdapter:
            JsonAdapter<VirtualServiceBookingDetailsAgeDeclaration?> = moshi.adapter(
            VirtualServiceBookingDetailsAgeDeclaration::class.java, emptySet(), "ageDeclaration")

    private val nullableVirtualServiceBookingDetailsFacebookDeclarationAdapter:
            JsonAdapter<VirtualServiceBookingDetailsFacebookDeclaration?> = moshi.adapter(
            VirtualServiceBookingDetailsFacebookDeclaration::class.java, emptySet(),
            "facebookDeclaration")

    /**
     * Built from a parameterized List type, so each element is read and written with the adapter
     * Moshi supplies for VirtualServiceBookingDetailsQuestionsInner.
     */
    private val nullableListOfVirtualServiceBookingDetailsQuestionsInnerAdapter:
            JsonAdapter<List<VirtualServiceBookingDetailsQuestionsInner>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
            VirtualServiceBookingDetailsQuestionsInner::class.java), emptySet(), "questions")

    private val nullableVirtualServiceBookingDetailsMetadataAdapter:
            JsonAdapter<VirtualServiceBookingDetailsMetadata?> = moshi.adapter(
            VirtualServiceBookingDetailsMetadata::class.java, emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<VirtualServiceBookingDetails>? = null

    /**
     * Returns a fixed label naming the target type; the 50 only sizes the builder.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("VirtualServiceBookingDetails").append(')') }

    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetails {
        var reservationId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var timezone: String? = null
        var phoneNumber: String? = null
        var newsletter: Boolean? = null
        var subscriptionMessage: String? = null
        var followUp: VirtualServiceBookingDetailsFollowUp? = null
        var ageDeclaration: VirtualServiceBookingDetailsAgeDeclaration? = null
        var facebookDeclaration: VirtualServiceBookingDetailsFacebookDeclaration? = null
        var questions: List<VirtualServiceBookingDetailsQuestionsInner>? = null
        var metadata: VirtualServiceBookingDetailsMetadata? = null
        // Bit n corresponds to constructor parameter n. The four required properties use indices 0
        // to 3 and never touch the mask, while timezone through metadata use bits 4 to 12, that is
        // 0x10 to 0x1000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and for optional keys it clears the
            // same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull at once, whereas a key that never appears
                    // is reported after the loop by missingProperty.
                    reservationId = stringAdapter.fromJson(reader)
                    if (reservationId == null) {
                      throw Util.unexpectedNull("reservationId", "reservationId", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                      throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                      throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                3 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                      throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    }
                }
                4 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and null is passed through rather than replaced by a
                    // default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    newsletter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subscriptionMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    followUp = nullableVirtualServiceBookingDetailsFollowUpAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    ageDeclaration =
                            nullableVirtualServiceBookingDetailsAgeDeclarationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    facebookDeclaration =
                            nullableVirtualServiceBookingDetailsFacebookDeclarationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // A JSON null here yields a null list rather than an empty one.
                    questions =
                            nullableListOfVirtualServiceBookingDetailsQuestionsInnerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    metadata = nullableVirtualServiceBookingDetailsMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties (bits 4..12) were present.
        if (mask0 == 0x00001ff0.inv()) {
            // Required keys are checked only after the whole object is read, so their order in the
            // JSON does not matter. Of the missing ones, the first in this sequence is the one
            // reported.
            if (reservationId == null) {
                throw Util.missingProperty("reservationId", "reservationId", reader)
            }
            if (firstName == null) {
                throw Util.missingProperty("firstName", "firstName", reader)
            }
            if (lastName == null) {
                throw Util.missingProperty("lastName", "lastName", reader)
            }
            if (emailAddress == null) {
                throw Util.missingProperty("emailAddress", "emailAddress", reader)
            }
            // Every optional key was seen, so each value, including any explicit null, goes
            // straight to the primary constructor.
            return VirtualServiceBookingDetails(
                reservationId = reservationId,
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                timezone = timezone,
                phoneNumber = phoneNumber,
                newsletter = newsletter,
                subscriptionMessage = subscriptionMessage,
                followUp = followUp,
                ageDeclaration = ageDeclaration,
                facebookDeclaration = facebookDeclaration,
                questions = questions,
                metadata = metadata
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<VirtualServiceBookingDetails> =
                    this.constructorRef ?: VirtualServiceBookingDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    VirtualServiceBookingDetailsFollowUp::class.java,
                    VirtualServiceBookingDetailsAgeDeclaration::class.java,
                    VirtualServiceBookingDetailsFacebookDeclaration::class.java, MutableList::class.java,
                    VirtualServiceBookingDetailsMetadata::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only timezone is absent, every optional bit except 0x10 is cleared, so
            // mask0 is 0x1fe0.inv() and the constructor replaces the timezone argument with its
            // default. The reflected signature lists MutableList for questions because Kotlin's
            // List and MutableList both map to java.util.List. The required values are still
            // checked inline because this branch can also be reached without them.
            return localConstructor.newInstance(
                            reservationId ?: throw Util.missingProperty("reservationId",
                                    "reservationId", reader),
                            firstName ?: throw Util.missingProperty("firstName", "firstName",
                                    reader), lastName ?: throw Util.missingProperty("lastName",
                                    "lastName", reader), emailAddress ?: throw
                                    Util.missingProperty("emailAddress", "emailAddress", reader),
                            timezone, phoneNumber, newsletter, subscriptionMessage, followUp,
                            ageDeclaration, facebookDeclaration, questions, metadata, mask0,
                            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetails?) {
        // Null input is rejected, so callers must wrap this adapter with nullSafe() to write a
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written in the same order as options. Null values are handed to
        // the nullable adapters rather than checked here.
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("newsletter")
        nullableBooleanAdapter.toJson(writer, value_.newsletter)
        writer.name("subscriptionMessage")
        nullableStringAdapter.toJson(writer, value_.subscriptionMessage)
        writer.name("followUp")
        // Nested objects and the questions list are written by their own adapters, so their JSON
        // shape is decided there.
        nullableVirtualServiceBookingDetailsFollowUpAdapter.toJson(writer, value_.followUp)
        writer.name("ageDeclaration")
        nullableVirtualServiceBookingDetailsAgeDeclarationAdapter.toJson(writer,
                value_.ageDeclaration)
        writer.name("facebookDeclaration")
        nullableVirtualServiceBookingDetailsFacebookDeclarationAdapter.toJson(writer,
                value_.facebookDeclaration)
        writer.name("questions")
        nullableListOfVirtualServiceBookingDetailsQuestionsInnerAdapter.toJson(writer,
                value_.questions)
        writer.name("metadata")
        nullableVirtualServiceBookingDetailsMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
