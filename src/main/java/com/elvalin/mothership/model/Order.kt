/*
 * Describes one order with an id, number, date, amount and a status limited to three values, all
 * nullable and null by default.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

@s_2(generateAdapter = true)
data class Order(
    @o_2(name = "id") val id: String? = null,
    @o_2(name = "number") val number: String? = null,
    @o_2(name = "status") val status: Status? = null,
    @o_2(name = "date") val date: String? = null,
    @o_2(name = "amount") val amount: Amount? = null,
) {
    /**
     * Each constant's value string is the same as its name.
     */
    @s_2(generateAdapter = false)
    enum class Status(val value: String) {
        @o_2(name = "IN_PROGRESS")
        IN_PROGRESS("IN_PROGRESS"),

        @o_2(name = "COMPLETED")
        COMPLETED("COMPLETED"),

        @o_2(name = "CANCELLED")
        CANCELLED("CANCELLED")
    }
}
