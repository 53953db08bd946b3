// A ListenableFuture the worker lambda cancels: the JDK Future.
package pending

typealias PendingResult = java.util.concurrent.Future<*>
