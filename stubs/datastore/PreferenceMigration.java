// Stand-in for AndroidX DataStore's DataMigration as the compiled code implements it
// (datastore.PreferenceMigration): the suspend members' continuation stands there as a
// MigrationContext, and the plain members answer at once, so each suspend member hands on to them.
package datastore;

import androidx.datastore.core.DataMigration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreferenceMigration extends DataMigration<Object> {
    Boolean shouldMigrate(Object currentData);

    Object migrate(Object currentData, MigrationContext context);

    Unit cleanUp();

    @Override
    default Object shouldMigrate(Object currentData, Continuation<? super Boolean> continuation) {
        return shouldMigrate(currentData);
    }

    @Override
    default Object migrate(Object currentData, Continuation<? super Object> continuation) {
        return migrate(currentData, (MigrationContext) null);
    }

    @Override
    default Object cleanUp(Continuation<? super Unit> continuation) {
        return cleanUp();
    }
}
