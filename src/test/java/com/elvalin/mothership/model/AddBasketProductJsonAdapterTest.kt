/*
 * Checks Moshi's AddBasketProduct adapter both ways. It reads nested child items, gets past an
 * unknown key without failing, and leaves an absent optional key null. It also writes and reads a
 * value back to an equal one, and fails with JsonDataException when a required value is missing or
 * null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddBasketProductJsonAdapterTest {
    // Moshi finds the hand-written AddBasketProductJsonAdapter through @JsonClass(generateAdapter = true).
    private val adapter = Moshi.Builder().build().adapter(AddBasketProduct::class.java)

    @Test
    fun readsNestedItemsAndDefaultsAbsentKeys() {
        val item = adapter.fromJson(
            """{"skuId":"SKU-1","quantity":2,"extra":true,"childItems":[{"skuId":"SKU-2","quantity":1}]}"""
        )!!
        assertEquals("SKU-1", item.skuId)
        assertEquals(2, item.quantity)
        assertNull(item.configuration)
        // The child object carries only skuId and quantity, so it equals AddBasketProduct("SKU-2",
        // 1) only if the fields it omits get the same defaults the two-argument constructor gives.
        assertEquals(listOf(AddBasketProduct("SKU-2", 1)), item.childItems)
        // Writing the item and reading it back must give an equal value, so toJson has to emit
        // every field fromJson reads, including the nested childItems list.
        assertEquals(item, adapter.fromJson(adapter.toJson(item)))
    }

    @Test
    fun rejectsMissingAndNullRequiredValues() {
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"skuId":"SKU-1"}""") }
        // A missing key is reported at the path of the object that should have held it, here the
        // root, $.
        assertEquals("Required value 'quantity' missing at $", missing.message)
        val nulled = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"skuId":null,"quantity":1}""") }
        // A key that is present but null is reported at its own path, $.skuId, unlike a missing
        // key.
        assertEquals("Non-null value 'skuId' was null at \$.skuId", nulled.message)
    }
}
