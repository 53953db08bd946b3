package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.Ref

/** On resume: collects the soft-login check's result until one is handled (observeCountryCode with the flag). */
class SoftLoginCheck(private val fragment: UserDetailsFragment, private val handled: H_2, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = Ref.BooleanRef()
        flag.element = handled.a
        scope.observeCountryCode(fragment, flag)
        handled.a = flag.element
    }
}
