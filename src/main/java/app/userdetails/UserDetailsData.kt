package app.userdetails

import account.model.CustomerProfile

/**
 * What the user details screen shows of a customer: the texts of its fields.
 */
class UserDetailsData(val customer: CustomerProfile) {
    val email: String? get() = customer.email
    val firstName: String? get() = customer.firstName
    val lastName: String? get() = customer.lastName
    val dateOfBirth: String? get() = customer.dateOfBirth
    val regionCode: String? get() = customer.regionCode

    val phoneNumber: String? get() = customer.phoneNumber
}
