/*
 * Converts CreateCustomerSupportTicketRequest to and from JSON with Moshi. All three properties
 * are non-null, so the usual defaults mask and reflective constructor are absent. toJson writes
 * subject, description and requester in order. fromJson collects the keys into nullable locals,
 * throws at once on an explicit JSON null, and throws after the object ends if any key never
 * appeared.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomerSupportTicketRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCustomerSupportTicketRequest>() {
    /**
     * Indices 0 to 2 returned by selectName map to subject, description and requester in the when
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "subject",
            "description",
            "requester",
        )

    /**
     * A non-null String adapter shared by subject and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subject",
        )

    private val customerSupportTicketRequesterAdapter:
        JsonAdapter<CustomerSupportTicketRequester> =
        moshi.adapter(
            CustomerSupportTicketRequester::class.java,
            emptySet(),
            "requester",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(CreateCustomerSupportTicketRequest)"

    override fun toJson(
        writer: JsonWriter,
        value_: CreateCustomerSupportTicketRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("requester")
        customerSupportTicketRequesterAdapter.toJson(writer, value_.requester)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateCustomerSupportTicketRequest {
        // These locals are nullable only so the code can tell an absent key from a present one;
        // each is checked after the object ends.
        var subject: String? = null
        var description: String? = null
        var requester: CustomerSupportTicketRequester? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed and ignored.
                    reader.skipValue()
                }

                // A JSON null fails here with the property and JSON name in the error, not later
                // at construction. A repeated key overwrites the earlier value.
                0 ->
                    subject =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subject",
                                "subject",
                                reader,
                            )

                1 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )

                2 ->
                    requester =
                        customerSupportTicketRequesterAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "requester",
                                "requester",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Runs only after the whole object has been consumed, and reports the first absent key in
        // the order subject, description, requester. For example, {"subject":"a"} fails on
        // description.
        return CreateCustomerSupportTicketRequest(
            subject =
                subject
                    ?: throw Util.missingProperty("subject", "subject", reader),
            description =
                description
                    ?: throw Util.missingProperty("description", "description", reader),
            requester =
                requester
                    ?: throw Util.missingProperty("requester", "requester", reader),
        )
    }
}
