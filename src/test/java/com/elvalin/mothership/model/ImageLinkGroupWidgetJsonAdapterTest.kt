/*
 * Reads an ImageLinkGroupWidget holding two links through Moshi. It checks the title and each
 * link's label in order, and that writing then reading the widget gives an equal one.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLinkGroupWidgetJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(ImageLinkGroupWidget::class.java)

    @Test
    fun readsEveryLinkOfTheGroup() {
        val widget = adapter.fromJson(
            """{"title":"Shop by look","links":[{"label":"Eyes","href":"/eyes"},{"label":"Lips","href":"/lips"}]}"""
        )!!
        assertEquals("Shop by look", widget.title)
        assertEquals(listOf("Eyes", "Lips"), widget.links!!.map { it.label })
        assertEquals(widget, adapter.fromJson(adapter.toJson(widget)))
    }
}
