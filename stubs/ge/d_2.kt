// Stands in for androidx.concurrent.futures' CallbackToFutureAdapter.getFuture under the obfuscated
// name ge.d_2.y: the resolver gets a completer, and the completer's future is handed back.
@file:Suppress("ClassName")

package ge

import java.util.concurrent.Future

object d_2 {
    @JvmStatic
    fun y(resolver: p1.j): Future<Any?> {
        val completer = p1.i_2()
        try {
            resolver.b(completer)
        } catch (e: Exception) {
            completer.setException(e)
        }
        return completer.future
    }
}
