package app.auth

import account.model.CustomerProfile
import app.constraints.DependencyKey
import kotlinx.coroutines.flow.FlowCollector
import ui.AuthCurrentUserFlow

/**
 * The current user as the api clients read it ([ApiConfig.currentUser][app.search.ApiConfig]): a
 * cold flow over the settings' user data. [kind] 3, the one the component builds, turns the saved
 * registered customer into the signed-in user (null while nobody is signed in); any other kind
 * hands the values on unchanged.
 */
class AuthSelector(@JvmField val kind: Int, upstream: Any?) : DependencyKey(upstream) {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind != 3) return super.collect(collector)
        super.collect(FlowCollector { value ->
            val profile = value as CustomerProfile?
            collector.emit(profile?.let { AuthCurrentUserFlow.CurrentUser(it.email, true) })
        })
    }
}
