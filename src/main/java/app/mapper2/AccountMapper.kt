/*
 * Builds a customer profile from an account model. Most fields are copied directly, while the
 * role, attributes and ZalnoRo are rebuilt into the profile's own types. AccountResultMapper calls
 * toAccountDto for successful account responses.
 */
package app.mapper2

import account.model.ZalnoRo
import account.model.CustomerAttributes
import account.model.CustomerProfile
import app.api.Mapper
import com.elvalin.mothership.model.Account

class AccountMapper : Mapper {

    override fun map(o: Any?): Any? {
        // The cast throws for null or non-Account input rather than yielding null.
        return toAccountDto(o as Account)
    }

    fun toAccountDto(value: Account): CustomerProfile {
        // The role is unwrapped to its value, and the attributes and ZalnoRo are converted only
        // when present. A missing source value therefore stays null in the profile rather than
        // becoming an empty list or a default object.
        return CustomerProfile(
            id = value.id,
            firstName = value.firstName,
            lastName = value.lastName,
            email = value.email,
            role = value.role?.value,
            dateOfBirth = value.dateOfBirth,
            phoneNumber = value.phoneNumber,
            newsletterOptIn = value.newsletterOptIn,
            smsOptIn = value.smsOptIn,
            returningCustomer = value.returningCustomer,
            groups = value.groups,
            customerAttributes = value.customerAttributes?.map {
                // Each attribute entry becomes one CustomerAttributes built from its key and
                // value, in source order.
                CustomerAttributes(it.key, it.value)
            }
            ,
            zalnoRo = value.zalnoRo?.let {
                // Only the four completion flags are copied into ZalnoRo2.
                ZalnoRo(
                    skinCompleted = it.skinCompleted,
                    complexionCompleted = it.complexionCompleted,
                    makeupCompleted = it.makeupCompleted,
                    fragranceCompleted = it.fragranceCompleted
                )
            }
        )
    }
}
