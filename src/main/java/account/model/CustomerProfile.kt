package account.model

import com.elvalin.mothership.model.Account
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field is nullable with a null default, so a payload missing any key still decodes.
 */
@Serializable
data class CustomerProfile(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val role: String? = null,
    var dateOfBirth: String? = null,
    var phoneNumber: String? = null,
    var regionCode: String? = null,
    val newsletterOptIn: Boolean? = null,
    val smsOptIn: Boolean? = null,
    val returningCustomer: Boolean? = null,
    val groups: List<String>? = null,
    val customerAttributes: List<CustomerAttributes>? = null,
    val zalnoRo: ZalnoRo? = null,
) : AccountResponse() {

    /** True when the profile has a non-empty email and the registered role. */
    val isRegistered: Boolean
        get() = email?.isNotEmpty() == true && role?.equals(Account.Role.REGISTERED.value) == true

    @Transient var cache: Any? = null

    /** The phone number as parsed for the user-details form (not sent). */
    @Transient var parsedPhoneNumber: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber? = null

    /** The generated serializer's form ([UserAccountDataSerializer]): the seen-elements mask, then the fields. */
    constructor(
        seen0: Int, id: String?, firstName: String?, lastName: String?, email: String?, role: String?,
        dateOfBirth: String?, phoneNumber: String?, regionCode: String?, newsletterOptIn: Boolean?, smsOptIn: Boolean?,
        returningCustomer: Boolean?, groups: List<CustomerGroup>?, customerAttributes: List<CustomerAttributes>?, zalnoRo: ZalnoRo?,
    ) : this(id, firstName, lastName, email, role, dateOfBirth, phoneNumber, regionCode, newsletterOptIn, smsOptIn,
        returningCustomer, groups, customerAttributes, zalnoRo)

    companion object {
        /** The element serializers of the list fields, by element index (11 groups, 12 customerAttributes), as the generated serializer reads them. */
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOfNulls<kotlinx.serialization.KSerializer<*>>(14).also {
            it[11] = kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>())
            it[12] = kotlinx.serialization.builtins.ListSerializer(CustomerAttributes.serializer())
        }
    }

    /** isRegistered, as the account use cases ask it. */
    fun isRegisteredUser(): Boolean = isRegistered

    /**
     * Lists only the constructor fields, under the label Data, so cache never appears.
     */
    override fun toString(): String =
        "Data(id=$id, firstName=$firstName, lastName=$lastName, email=$email, role=$role, " +
            "dateOfBirth=$dateOfBirth, phoneNumber=$phoneNumber, regionCode=$regionCode, " +
            "newsletterOptIn=$newsletterOptIn, smsOptIn=$smsOptIn, returningCustomer=$returningCustomer, " +
            "groups=$groups, customerAttributes=$customerAttributes, zalnoRo=$zalnoRo)"
}
