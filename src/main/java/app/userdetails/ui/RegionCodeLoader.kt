package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import kotlinx.coroutines.CoroutineScope

/** With no region code in the profile, saves the shop's own region as the selected one (saveRegionCode). */
class RegionCodeLoader(private val fragment: UserDetailsFragment, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.saveRegionCode(fragment)
    }
}
