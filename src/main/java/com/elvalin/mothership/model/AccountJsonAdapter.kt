/*
 * Converts an Account to and from a JSON object with Moshi, one property per key. Reading matches
 * each key against a fixed name list and hands the value to a delegate adapter built once from the
 * Moshi instance. It also clears one bit in a mask for every key it sees. When all twenty keys
 * appeared, Account's primary constructor is called directly; otherwise a constructor taking the
 * mask is looked up once, cached in constructorRef, and left to apply Account's defaults for the
 * missing keys. Writing hands all twenty properties to the same adapters in the same order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are resolved from moshi while this adapter is constructed, so a type Moshi
 * cannot adapt fails here rather than on the first read.
 */
class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {
    // Cached synthetic constructor used when some fields are absent and defaults must apply
    @Volatile
    private var constructorRef: Constructor<Account>? = null

    /**
     * A key's position in this list is the index the matcher returns, which the when branches use.
     * Key i clears bit 1 shl i, and bit i must correspond to Account's i-th constructor parameter,
     * so reordering names means renumbering branches and bits too.
     */
    private val options = JsonReader.Options.of(
        "id",
        "firstName",
        "lastName",
        "role",
        "email",
        "returningCustomer",
        "dateOfBirth",
        "phoneNumber",
        "newsletterOptIn",
        "mailOptIn",
        "smsOptIn",
        "groups",
        "staff",
        "proArtist",
        "survey",
        "recommendations",
        "customerAttributes",
        "emailVerified",
        "enabled",
        "zalnoRo"
    )

    /**
     * The "id" argument only names the property for Moshi's error messages; this one instance also
     * reads and writes the other five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableRoleAdapter: JsonAdapter<Account.Role?> =
        moshi.adapter(Account.Role::class.java, emptySet(), "role")

    /**
     * javaObjectType asks for the boxed Boolean so the properties can hold Boolean? values; one
     * instance serves all eight Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "returningCustomer"
    )

    /**
     * Types.newParameterizedType builds List<String> at runtime because a class literal alone
     * would lose the element type; the map and set adapters below do the same.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "groups")

    private val nullableMapOfStringSurveyResultAdapter: JsonAdapter<Map<String, SurveyResult>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            SurveyResult::class.java
        ),
        emptySet(), "survey"
    )

    private val nullableSetOfProductRecommendationAdapter: JsonAdapter<Set<ProductRecommendation>?> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java, ProductRecommendation::class.java
        ),
        emptySet(), "recommendations"
    )

    private val nullableSetOfCustomerAttributeAdapter: JsonAdapter<Set<CustomerAttribute>?> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java, CustomerAttribute::class.java
        ),
        emptySet(), "customerAttributes"
    )

    private val nullableZalnoRoAdapter: JsonAdapter<ZalnoRo?> =
        moshi.adapter(ZalnoRo::class.java, emptySet(), "zalnoRo")

    override fun toString(): kotlin.String {
        // 29 is the exact length of "GeneratedJsonAdapter(Account)", so the builder never has to
        // grow.
        return buildString(29) { append("GeneratedJsonAdapter(").append("Account").append(')') }
    }

    /**
     * Every local starts null. A matched key stores its decoded value and clears its bit, so after
     * the loop any low bit still set marks a key that never appeared. A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): Account {
        reader.b()

        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var role: Account.Role? = null
        var email: String? = null
        var returningCustomer: Boolean? = null
        var dateOfBirth: String? = null
        var phoneNumber: String? = null
        var newsletterOptIn: Boolean? = null
        var mailOptIn: Boolean? = null
        var smsOptIn: Boolean? = null
        var groups: List<String>? = null
        var staff: Boolean? = null
        var proArtist: Boolean? = null
        var survey: Map<String, SurveyResult>? = null
        var recommendations: Set<ProductRecommendation>? = null
        var customerAttributes: Set<CustomerAttribute>? = null
        var emailVerified: Boolean? = null
        var enabled: Boolean? = null
        var zalnoRo: ZalnoRo? = null
        // Starts with all 32 bits set; bits 0 to 19 track the twenty keys. Example: JSON holding
        // only id and email gives -1 and 1.inv() and 16.inv() = 0xffffffee, leaving the other
        // eighteen bits set.
        var mask1 = -1

        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    // Index -1 means the key is not in options; no local and no mask bit changes,
                    // so an unknown key does not alter the result.
                    reader.u()
                    reader.v()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing records presence, not a value: a JSON null here still clears the
                    // bit, so id stays null instead of taking Account's default.
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    role = nullableRoleAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                5 -> {
                    returningCustomer = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                7 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                8 -> {
                    newsletterOptIn = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                9 -> {
                    mailOptIn = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }

                10 -> {
                    smsOptIn = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }

                11 -> {
                    groups = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                12 -> {
                    staff = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

                13 -> {
                    proArtist = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }

                14 -> {
                    survey = nullableMapOfStringSurveyResultAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }

                15 -> {
                    recommendations = nullableSetOfProductRecommendationAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }

                16 -> {
                    customerAttributes = nullableSetOfCustomerAttributeAdapter.fromJson(reader)
                    mask1 = mask1 and 65536.inv()
                }

                17 -> {
                    emailVerified = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }

                18 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }

                19 -> {
                    zalnoRo = nullableZalnoRoAdapter.fromJson(reader)
                    // 524288 is 1 shl 19, the highest bit in use; a twenty-first key would need
                    // bit 20 and a matching constructor parameter.
                    mask1 = mask1 and 524288.inv()
                }
            }
        }
        reader.d()

        // Every field was present: the primary constructor can be called directly
        if (mask1 == 0xfff00000.toInt()) {
            // 0xfff00000 is -1 with bits 0 to 19 cleared, meaning all twenty keys were seen; the
            // upper twelve bits never change. This path passes the same values as the reflective
            // one but skips reflection, since no default is needed.
            return Account(
                id = id,
                firstName = firstName,
                lastName = lastName,
                role = role,
                email = email,
                returningCustomer = returningCustomer,
                dateOfBirth = dateOfBirth,
                phoneNumber = phoneNumber,
                newsletterOptIn = newsletterOptIn,
                mailOptIn = mailOptIn,
                smsOptIn = smsOptIn,
                groups = groups,
                staff = staff,
                proArtist = proArtist,
                survey = survey,
                recommendations = recommendations,
                customerAttributes = customerAttributes,
                emailVerified = emailVerified,
                enabled = enabled,
                zalnoRo = zalnoRo
            )
        }

        // The parameter types must list Account's twenty property types in declaration order,
        // followed by the Int mask and the marker class. A mismatch throws NoSuchMethodException
        // on the first read that lacks a key; caching avoids repeating the lookup on later reads.
        val localConstructor: Constructor<Account> = this.constructorRef
            ?: Account::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Account.Role::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Map::class.java,
                Set::class.java,
                Set::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ZalnoRo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // mask1 fills the Int parameter, so each low bit still set makes Account use its default
        // for that parameter and ignore the null passed for it; the trailing null fills the
        // marker. With 0xffffffee, id and email come from JSON and the rest take defaults.
        return localConstructor.newInstance(
            id,
            firstName,
            lastName,
            role,
            email,
            returningCustomer,
            dateOfBirth,
            phoneNumber,
            newsletterOptIn,
            mailOptIn,
            smsOptIn,
            groups,
            staff,
            proArtist,
            survey,
            recommendations,
            customerAttributes,
            emailVerified,
            enabled,
            zalnoRo,
            mask1,
            null
        )
    }

    /**
     * A null Account is rejected with NullPointerException; to write null, callers wrap this
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Account?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each literal key matches the options entry that reads it back, and each property is
        // handed to its adapter even when its value is null.
        writer.b()
        writer.h("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.h("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.h("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.h("role")
        nullableRoleAdapter.toJson(writer, value.role)
        writer.h("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.h("returningCustomer")
        nullableBooleanAdapter.toJson(writer, value.returningCustomer)
        writer.h("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.h("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.h("newsletterOptIn")
        nullableBooleanAdapter.toJson(writer, value.newsletterOptIn)
        writer.h("mailOptIn")
        nullableBooleanAdapter.toJson(writer, value.mailOptIn)
        writer.h("smsOptIn")
        nullableBooleanAdapter.toJson(writer, value.smsOptIn)
        writer.h("groups")
        nullableListOfStringAdapter.toJson(writer, value.groups)
        writer.h("staff")
        nullableBooleanAdapter.toJson(writer, value.staff)
        writer.h("proArtist")
        nullableBooleanAdapter.toJson(writer, value.proArtist)
        writer.h("survey")
        nullableMapOfStringSurveyResultAdapter.toJson(writer, value.survey)
        writer.h("recommendations")
        nullableSetOfProductRecommendationAdapter.toJson(writer, value.recommendations)
        writer.h("customerAttributes")
        nullableSetOfCustomerAttributeAdapter.toJson(writer, value.customerAttributes)
        writer.h("emailVerified")
        nullableBooleanAdapter.toJson(writer, value.emailVerified)
        writer.h("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.h("zalnoRo")
        nullableZalnoRoAdapter.toJson(writer, value.zalnoRo)
        writer.f()
    }
}
