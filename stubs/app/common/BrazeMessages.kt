// Stand-in for four of Braze's internal log-message lambdas (non-capturing singletons) under the
// names app.braze.actions.BrazeFactoryInvoker gives them (app.common.CacheStore, AppInstanceIdClient,
// SharedObject, Event): like the obfuscated com.braze.support members, each gives its name.
package app.common

import com.braze.support.BrazeInternalMessage

object CacheStore : () -> String {
    override fun invoke(): String = BrazeInternalMessage.of("CacheStore", emptyArray())
}

object AppInstanceIdClient : () -> String {
    override fun invoke(): String = BrazeInternalMessage.of("AppInstanceIdClient", emptyArray())
}

object SharedObject : () -> String {
    override fun invoke(): String = BrazeInternalMessage.of("SharedObject", emptyArray())
}

object Event : () -> String {
    override fun invoke(): String = BrazeInternalMessage.of("Event", emptyArray())
}
