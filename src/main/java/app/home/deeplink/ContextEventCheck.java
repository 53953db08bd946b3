/*
 * Runs one of two store queries for a given event context, picked by kind. Kind 0 answers whether
 * at least one stored event row belongs to the context and returns a Boolean. Any other kind
 * passes a StoreOperation built from code 5, the store and the context to the store's
 * runInTransaction and returns the result as an Iterable.
 */
package app.home.deeplink;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.task.Executable;

import exoplayer.StoreOperation;

import events.LogEvent;

import persistence.EventStore;

public final class ContextEventCheck implements Executable {
    public final int kind;
    public final BackendHolder owner;
    public final LogEvent context;

    public ContextEventCheck(BackendHolder backendHolder, LogEvent logEvent, int kind) {
        this.kind = kind;
        this.owner = backendHolder;
        this.context = logEvent;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                // Whether any stored event belongs to this context
                LogEvent context = this.context;
                EventStore store = (EventStore) this.owner.eventStore;
                SQLiteDatabase database = store.getDatabase();
                // The context-id lookup and the existence query share one transaction;
                // endTransaction commits only if setTransactionSuccessful was reached, so an
                // exception rolls back.
                database.beginTransaction();
                Object obj = null;
                try {
                    Long contextId = EventStore.getContextId(database, context);
                    // A context with no stored id cannot own event rows, so the answer is false
                    // without running the query.
                    if (contextId != null) {
                        // LIMIT 1 stops at the first match; moveToNext is true exactly when a row
                        // came back.
                        Cursor rawQuery = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            obj = Boolean.valueOf(rawQuery.moveToNext());
                        } finally {
                            rawQuery.close();
                        }
                    } else {
                        obj = Boolean.FALSE;
                    }
                    database.setTransactionSuccessful();
                    return obj;
                } finally {
                    database.endTransaction();
                }
            default:
                EventStore store2 = (EventStore) this.owner.eventStore;
                // getClass() here only forces a null check, throwing NullPointerException if the
                // store is null.
                store2.getClass();

                Iterable iterable = (Iterable) store2.runInTransaction(new StoreOperation(5, store2, this.context));
                return iterable;
        }
    }
}
