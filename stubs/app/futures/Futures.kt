// Stands in for a completable future (ResultCompleter: CompletableFuture) and Guava's settable-future holder (FutureHolder.future) under the names the code uses.
package app.futures

import java.util.concurrent.Future

typealias ResultCompleter = java.util.concurrent.CompletableFuture<Any?>

class FutureHolder(@JvmField val future: Future<*>)
