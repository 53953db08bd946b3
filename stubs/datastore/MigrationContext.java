// Stand-in for the continuation a DataMigration's migrate receives, under the name the compiled
// code gives it (datastore.MigrationContext); the migrations here answer without suspending.
package datastore;

public interface MigrationContext {
}
