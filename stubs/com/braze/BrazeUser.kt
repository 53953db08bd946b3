// Stand-in for Braze's BrazeUser: the current user's id, aliases and attributes are kept and
// every change is recorded under "braze". The obfuscated one-letter statics are Braze's internal
// log-message lambdas.
package com.braze

import com.braze.support.BrazeInternalMessage
import standin.VendorCalls

class BrazeUser internal constructor(val userId: String) {
    val aliases = LinkedHashMap<String, String>()
    val customAttributes = LinkedHashMap<String, Any?>()

    fun addAlias(alias: String, label: String): Boolean {
        if (alias.isBlank() || label.isBlank()) return false
        aliases[label] = alias
        VendorCalls.record("braze", "user.addAlias", userId, alias, label)
        return true
    }

    /**
     * This stores the value and returns true for any input, whereas Braze's setters check input
     * first; for example, setEmail returns false for a malformed address and
     * setCustomUserAttribute returns false for a blank key.
     */
    private fun set(name: String, key: String, value: Any?): Boolean {
        customAttributes[key] = value
        VendorCalls.record("braze", "user.$name", userId, key, value)
        return true
    }

    fun setCustomUserAttribute(key: String, value: String?): Boolean = set("setCustomUserAttribute", key, value)
    fun setCustomUserAttribute(key: String, value: Boolean): Boolean = set("setCustomUserAttribute", key, value)
    fun setCustomUserAttribute(key: String, value: Int): Boolean = set("setCustomUserAttribute", key, value)
    fun setCustomUserAttribute(key: String, value: Long): Boolean = set("setCustomUserAttribute", key, value)
    fun setCustomUserAttribute(key: String, value: Double): Boolean = set("setCustomUserAttribute", key, value)
    fun setEmail(email: String?): Boolean = set("setEmail", "email", email)
    fun setFirstName(name: String?): Boolean = set("setFirstName", "first_name", name)
    fun setLastName(name: String?): Boolean = set("setLastName", "last_name", name)
    fun setCountry(country: String?): Boolean = set("setCountry", "country", country)
    fun setLanguage(language: String?): Boolean = set("setLanguage", "language", language)
    fun setPhoneNumber(number: String?): Boolean = set("setPhoneNumber", "phone", number)

    companion object {
        @JvmStatic fun A(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.A", args)
        @JvmStatic fun Z(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.Z", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.i", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.o", args)
        @JvmStatic fun s(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.s", args)
        @JvmStatic fun x(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeUser.x", args)
    }
}
