// Stands in for kotlinx.coroutines' Mutex under the name locking.SuspendGuard (the lock app.storage's
// suspended calls keep while they hold it): a thin wrapper of the served Mutex.
package locking

import kotlinx.coroutines.sync.Mutex

class SuspendGuard(private val mutex: Mutex = Mutex()) : Mutex by mutex
