/*
 * Holds one account record as an immutable data class whose twenty properties are all nullable and
 * default to null, so any subset can be supplied and the rest stay null. Each property and each
 * Role constant carries an o_2 name identical to its Kotlin name, and each Role also stores that
 * same text in value.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

/**
 * Because every field defaults to null, Account() with no arguments is valid; equals, hashCode and
 * copy cover all twenty fields, and recommendations and customerAttributes, being sets, keep only
 * one of any equal elements.
 */
@s_2(generateAdapter = true)
data class Account(
    @o_2(name = "id")
    val id: String? = null,

    @o_2(name = "firstName")
    val firstName: String? = null,

    @o_2(name = "lastName")
    val lastName: String? = null,

    @o_2(name = "role")
    val role: Role? = null,

    @o_2(name = "email")
    val email: String? = null,

    @o_2(name = "returningCustomer")
    val returningCustomer: Boolean? = null,

    @o_2(name = "dateOfBirth")
    val dateOfBirth: String? = null,

    @o_2(name = "phoneNumber")
    val phoneNumber: String? = null,

    @o_2(name = "newsletterOptIn")
    val newsletterOptIn: Boolean? = null,

    @o_2(name = "mailOptIn")
    val mailOptIn: Boolean? = null,

    @o_2(name = "smsOptIn")
    val smsOptIn: Boolean? = null,

    @o_2(name = "groups")
    val groups: List<String>? = null,

    @o_2(name = "staff")
    val staff: Boolean? = null,

    @o_2(name = "proArtist")
    val proArtist: Boolean? = null,

    @o_2(name = "survey")
    val survey: Map<String, SurveyResult>? = null,

    @o_2(name = "recommendations")
    val recommendations: Set<ProductRecommendation>? = null,

    @o_2(name = "customerAttributes")
    val customerAttributes: Set<CustomerAttribute>? = null,

    @o_2(name = "emailVerified")
    val emailVerified: Boolean? = null,

    @o_2(name = "enabled")
    val enabled: Boolean? = null,

    @o_2(name = "zalnoRo")
    val zalnoRo: ZalnoRo? = null,
) {

    /**
     * There are ten roles, and value always matches the constant name, so Role.LEVEL2.value is
     * "LEVEL2".
     */
    @s_2(generateAdapter = false)
    enum class Role(val value: String) {
        @o_2(name = "PUBLIC")
        PUBLIC("PUBLIC"),
        @o_2(name = "REGISTERED")
        REGISTERED("REGISTERED"),
        @o_2(name = "VENTRICA")
        VENTRICA("VENTRICA"),
        @o_2(name = "ADMIN")
        ADMIN("ADMIN"),
        @o_2(name = "MEMBER")
        MEMBER("MEMBER"),
        @o_2(name = "LEVEL1")
        LEVEL1("LEVEL1"),
        @o_2(name = "LEVEL2")
        LEVEL2("LEVEL2"),
        @o_2(name = "LEVEL3")
        LEVEL3("LEVEL3"),
        @o_2(name = "LEVEL4")
        LEVEL4("LEVEL4"),
        @o_2(name = "VAULT")
        VAULT("VAULT"),
    }
}
