/*
 * Round-trips deep links through the serializers from app.deeplink2 using the default Json. Each
 * check encodes a link with a serializer and decodes the text with the same one. The first test
 * checks that an account link comes back equal, keeping its store code, query map and fragment,
 * and that fields left at their defaults are not written. The second shows that decoding a
 * calendar link fails when one of its constructor fields is absent from the text.
 */
package app.deeplink

import app.deeplink2.DeepLinkAccountSerializer
import app.deeplink2.DeepLinkHomeCalendarSerializer
import app.deeplink2.DeepLinkLearnSerializer
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.elvalin.magic.deeplinking.domain.DeepLinkLearn
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.view.me.AccountTabType
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Deep links written and read back through the app's serializers (as a link handed between
 * screens is): the region, query and fragment kept, defaults left out, a required field enforced.
 */
class DeepLinkSerializersTest {
    /**
     * The default Json configuration, whose encodeDefaults is off, so properties still at their
     * default values are not written to the text.
     */
    private val json = Json

    @Test
    fun aLinkKeepsItsRegionQueryAndFragmentThroughItsSerializer() {
        // The store code, query parameters and fragment are mutable properties set after
        // construction, so the round trip has to carry them as well as the constructor arguments.
        val link = DeepLinkAccount(AccountTabType.ACCOUNT, "orders", "o-1").apply {
            storeCode = "uk"
            uriQueryParameters = mapOf("utm" to "mail")
            uriFragment = "top"
        }
        val text = json.encodeToString(DeepLinkAccountSerializer, link)
        val back = json.decodeFromString(DeepLinkAccountSerializer, text)
        assertEquals(link, back)
        assertEquals("uk", back.storeCode)
        assertEquals(mapOf("utm" to "mail"), back.uriQueryParameters)
        assertEquals("top", back.uriFragment)

        // A DeepLinkLearn built with only isHowToApply decodes back equal to one built with both
        // arguments given, and its storeCode stays null.
        val learn = json.decodeFromString(DeepLinkLearnSerializer, json.encodeToString(DeepLinkLearnSerializer, DeepLinkLearn(isHowToApply = true)))
        assertEquals(DeepLinkLearn("", true), learn)
        assertNull(learn.storeCode)
        // Only isHowToApply appears in the encoded text, because every other property is left at
        // its default.
        assertEquals("""{"isHowToApply":true}""", json.encodeToString(DeepLinkLearnSerializer, DeepLinkLearn(isHowToApply = true)))
    }

    @Test(expected = MissingFieldException::class)
    fun aCalendarLinkWithoutItsFeedIsRejected() {
        val calendar = DeepLinkHome.Calendar(CalendarType.UPCOMING, "123")
        assertEquals(calendar, json.decodeFromString(DeepLinkHomeCalendarSerializer, json.encodeToString(DeepLinkHomeCalendarSerializer, calendar)))
        // The encoded calendar carries both fields, but this text drops the second one, so
        // decoding must throw MissingFieldException for the test to pass.
        json.decodeFromString(DeepLinkHomeCalendarSerializer, """{"calendarType":"UPCOMING"}""")
    }
}
