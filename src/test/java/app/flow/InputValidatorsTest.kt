package app.flow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in and registration forms accept an email and a password only as these rules say.
 */
@RunWith(RobolectricTestRunner::class)
class InputValidatorsTest {
    @Test
    fun emailMustBeAnAddress() {
        assertTrue(isValidEmail("jane.doe@shop.example"))
        assertFalse(isValidEmail("jane.doe@"))
        assertFalse(isValidEmail("   "))
        assertFalse(isValidEmail(null))
    }

    @Test
    fun passwordNeedsAllFourKindsAndTenCharacters() {
        assertTrue(isValidPassword("Lipstick#2024"))
        // Nine characters.
        assertFalse(isValidPassword("Lipst#202"))
        // No symbol, no digit, no uppercase, no lowercase in turn.
        assertFalse(isValidPassword("Lipstick2024"))
        assertFalse(isValidPassword("Lipstick#abc"))
        assertFalse(isValidPassword("lipstick#2024"))
        assertFalse(isValidPassword("LIPSTICK#2024"))
        // Leading or trailing whitespace.
        assertFalse(isValidPassword(" Lipstick#2024"))
        assertFalse(isValidPassword("Lipstick#2024 "))
        // A character outside the allowed set.
        assertFalse(isValidPassword("Lipstick#2024\u00e9"))
    }

    @Test
    fun screenNameKeepsOnlySafeCharacters() {
        assertEquals("Shop/Gift_cards_-_50", sanitizeScreenName("Gift cards - 50%", "Shop"))
        assertEquals("Home/null", sanitizeScreenName(null, "Home"))
    }
}
