/*
 * Supplies no migrations for any context, returning an empty list.
 */
package app.datastore

import android.content.Context

object EmptyMigrationsProvider : (Context) -> List<*> {
    override fun invoke(context: Context): List<*> {
        return emptyList<Any>()
    }
}
