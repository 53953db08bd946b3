package com.elvalin.magic.shop.presentation.view.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerialName as b_2

/**
 * All fields default to null, so payloads missing any key still decode.
 */
@Keep
@Serializable
@Parcelize
data class AccountDetails(
    @b_2("email") val email: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
) : Parcelable {
    /**
     * The constructor AccountDetailsSerializer decodes into: [seen] has bit n set for each element n
     * read; every field may be absent (null).
     */
    constructor(seen: Int, email: String?, firstName: String?, lastName: String?, marker: Any?) :
        this(email, firstName, lastName)

    companion object {
        /** Writes the fields AccountDetailsSerializer encodes: each one that is set or asked for by default. */
        fun `write$Self`(self: AccountDetails, output: CompositeEncoder, descriptor: SerialDescriptor) {
            val string = String.serializer().nullable
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.email != null) {
                output.encodeNullableSerializableElement(descriptor, 0, string, self.email)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.firstName != null) {
                output.encodeNullableSerializableElement(descriptor, 1, string, self.firstName)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || self.lastName != null) {
                output.encodeNullableSerializableElement(descriptor, 2, string, self.lastName)
            }
        }
    }
}
