package app.card

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shape.CutCornerSize
import shape.RoundedCornerSize

/** The content inset a card's corner needs, by the kind of corner. */
@RunWith(RobolectricTestRunner::class)
class CardViewHelperTest {
    @Test
    fun roundedCornerInsetsByTheArcAndCutCornerByHalfItsSize() {
        assertEquals(2.93f, CardViewHelper.cornerInset(RoundedCornerSize(), 10f), 0.01f)
        assertEquals(5f, CardViewHelper.cornerInset(CutCornerSize(), 10f), 0.01f)
    }
}
