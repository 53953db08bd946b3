/*
 * Converts CompetitionEntry to and from JSON one field at a time. It builds four Moshi adapters,
 * one per property type, and an options table whose order fixes which branch of fromJson handles
 * each name. fromJson collects values into locals and a bitmask. It then calls the primary
 * constructor if all ten names appeared, or else a reflective defaults constructor cached in
 * constructorRef. toJson writes the ten names in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CompetitionEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionEntry>() {
    /**
     * Each name's position here is its branch number in fromJson, from formName as 0 to
     * smsSubscriptionStatusMessage as 9; reordering this list without the branches would store
     * values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formName", "firstName", "lastName",
            "dateOfBirth", "email", "competitionAnswers", "subscriptionStatus",
            "subscriptionStatusMessage", "smsSubscriptionStatus", "smsSubscriptionStatusMessage")

    /**
     * One String adapter serves all seven String properties; the last argument names only the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "formName")

    /**
     * Types.newParameterizedType builds the List<CompetitionAnswer> type, so Moshi looks up an
     * adapter for that element type.
     */
    private val nullableListOfCompetitionAnswerAdapter: JsonAdapter<List<CompetitionAnswer>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CompetitionAnswer::class.java), kotlin.collections.emptySet(), "competitionAnswers")

    private val nullableSubscriptionStatusAdapter: JsonAdapter<CompetitionEntry.SubscriptionStatus?> = moshi.adapter(CompetitionEntry.SubscriptionStatus::class.java, kotlin.collections.emptySet(), "subscriptionStatus")

    private val nullableSmsSubscriptionStatusAdapter: JsonAdapter<CompetitionEntry.SmsSubscriptionStatus?> = moshi.adapter(CompetitionEntry.SmsSubscriptionStatus::class.java, kotlin.collections.emptySet(), "smsSubscriptionStatus")

    @Volatile
    private var constructorRef: Constructor<CompetitionEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionEntry)"

    override fun fromJson(reader: JsonReader): CompetitionEntry {
        reader.b()
        // Locals start as null, which matches every property default in CompetitionEntry.
        var formName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var competitionAnswers: List<CompetitionAnswer>? = null
        var subscriptionStatus: CompetitionEntry.SubscriptionStatus? = null
        var subscriptionStatusMessage: String? = null
        var smsSubscriptionStatus: CompetitionEntry.SmsSubscriptionStatus? = null
        var smsSubscriptionStatusMessage: String? = null
        // Each property read clears its bit; bits still set select the default value.
        var mask = -1
        // If a name appears twice, the later value overwrites the earlier one, and clearing the
        // same bit again changes nothing.
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    // This is the one branch not tied to an options entry, so nothing is stored
                    // and no mask bit changes.
                    reader.u()
                    reader.v()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is passed as
                    // null rather than defaulted; since every default is null, both paths give the
                    // same result.
                    formName = nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n: 0x1 for branch 0, doubling up to 0x200 for branch 9.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    competitionAnswers = nullableListOfCompetitionAnswerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    subscriptionStatus = nullableSubscriptionStatusAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    subscriptionStatusMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    smsSubscriptionStatus = nullableSmsSubscriptionStatusAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    smsSubscriptionStatusMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.d()
        // 0xfffffc00 is -1 with its low ten bits cleared, meaning all ten names were seen. For
        // example, a body with only formName and email leaves mask at 0xffffffee, so the else
        // branch runs.
        return if (mask == 0xfffffc00.toInt()) {
            // All ten values came from the JSON, so the primary constructor takes them directly,
            // without reflection.
            CompetitionEntry(
                    formName = formName,
                    firstName = firstName,
                    lastName = lastName,
                    dateOfBirth = dateOfBirth,
                    email = email,
                    competitionAnswers = competitionAnswers,
                    subscriptionStatus = subscriptionStatus,
                    subscriptionStatusMessage = subscriptionStatusMessage,
                    smsSubscriptionStatus = smsSubscriptionStatus,
                    smsSubscriptionStatusMessage = smsSubscriptionStatusMessage)
        } else {
            val localConstructor: Constructor<CompetitionEntry>? = this.constructorRef
            // Looks up the Kotlin defaults constructor, which takes the ten property types, then
            // an Int mask and the DEFAULT_CONSTRUCTOR_MARKER type. It stores the result so later
            // calls skip the lookup.
            val constructorRef = localConstructor ?:
                    CompetitionEntry::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            List::class.java, CompetitionEntry.SubscriptionStatus::class.java,
                            String::class.java, CompetitionEntry.SmsSubscriptionStatus::class
                            .java, String::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments follow the same order; mask is passed unchanged and null fills the marker
            // slot.
            constructorRef.newInstance(
                    formName,
                    firstName,
                    lastName,
                    dateOfBirth,
                    email,
                    competitionAnswers,
                    subscriptionStatus,
                    subscriptionStatusMessage,
                    smsSubscriptionStatus,
                    smsSubscriptionStatusMessage,
                    mask,
                    null
            )

        }

    }

    override fun toJson(writer: JsonWriter, value_: CompetitionEntry?) {
        // Only non-null entries are written; a null value is rejected with a message that points
        // to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Each name is written, then its value, null included, is handed to the matching adapter,
        // in the order the properties are declared.
        writer.h("formName")
        nullableStringAdapter.toJson(writer, value_.formName)
        writer.h("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.h("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.h("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.h("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.h("competitionAnswers")
        nullableListOfCompetitionAnswerAdapter.toJson(writer, value_.competitionAnswers)
        writer.h("subscriptionStatus")
        nullableSubscriptionStatusAdapter.toJson(writer, value_.subscriptionStatus)
        writer.h("subscriptionStatusMessage")
        nullableStringAdapter.toJson(writer, value_.subscriptionStatusMessage)
        writer.h("smsSubscriptionStatus")
        nullableSmsSubscriptionStatusAdapter.toJson(writer, value_.smsSubscriptionStatus)
        writer.h("smsSubscriptionStatusMessage")
        nullableStringAdapter.toJson(writer, value_.smsSubscriptionStatusMessage)
        writer.f()
    }
}
