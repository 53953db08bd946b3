package store

import java.util.concurrent.atomic.AtomicReference

/** A value a flow hands on (AppEventCollector kind 11 keeps the latest in a [ValueStore]). */
interface StoredValue

/** Holds the latest [StoredValue] a flow gave; each new one replaces the last without comparison. */
class ValueStore {
    val current = AtomicReference<StoredValue?>(null)
}
