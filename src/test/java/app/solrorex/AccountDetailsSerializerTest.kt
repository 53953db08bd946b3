/*
 * Checks that AccountDetails decoded from a page's JSON keeps only the fields it knows, and
 * encodes back without the ones left unset.
 */
package app.solrorex

import com.elvalin.magic.shop.presentation.view.web.AccountDetails
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account details a page sends with its account-creation request, as the sheet gets them. */
class AccountDetailsSerializerTest {
    /**
     * ignoreUnknownKeys lets the extra marketing key be dropped instead of making decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun pageDetailsDecodeWithMissingFieldsAndEncodeOnlyWhatIsSet() {
        val details = json.decodeFromString(SerializerHolder().serializer(), """{"email":"new@user.example","firstName":"Ana","marketing":true}""")

        // The third field is absent from the input, so it decodes as null.
        assertEquals(AccountDetails("new@user.example", "Ana", null), details)
        // serializer() is not typed to AccountDetails, so it is cast before encoding.
        @Suppress("UNCHECKED_CAST")
        val serializer = SerializerHolder().serializer() as kotlinx.serialization.KSerializer<AccountDetails>
        // The null third field is left out of the output entirely.
        assertEquals("""{"email":"new@user.example","firstName":"Ana"}""", json.encodeToString(serializer, details as AccountDetails))
    }
}
