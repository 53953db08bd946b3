/*
 * Builds message boxes from attribute sets made in memory and reads the text view they inflate.
 * One box has a type and one has none, so the colour must come from the type attribute and a
 * fallback.
 */
package com.elvalin.magic.view.utils

import com.elvalin.magic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A message box styles itself from its layout attributes: the text, and the type's colour. */
@RunWith(RobolectricTestRunner::class)
class MessageBoxViewTest {
    /**
     * The application context is enough, since no activity or theme is needed to inflate the box.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theTypeAttributePicksTheTextColourAndAnAbsentTypeReadsAsAnError() {
        // The attributes are parsed in the constructor, so the text and colour are fixed as soon
        // as it returns.
        val success = MessageBoxView(
            context,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.messageText, "Saved")
                .addAttribute(R.attr.messageType, "1")
                .build()
        )
        assertEquals("Saved", success.viewBinding.textView.text.toString())
        // A type value of 1 gives the ink colour.
        assertEquals(context.getColor(R.color.ink), success.viewBinding.textView.currentTextColor)

        // With no messageType attribute, the box takes the same red an error type would.
        val noType = MessageBoxView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.messageText, "Oops").build())
        assertEquals("Oops", noType.viewBinding.textView.text.toString())
        assertEquals(context.getColor(R.color.red), noType.viewBinding.textView.currentTextColor)
    }
}
