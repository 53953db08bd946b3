/*
 * Upgrades stored AuthPreferences to version 1: shouldMigrate picks records below version 1 or
 * still holding a public token, migrate rebuilds the record with that token moved into the token
 * slot, and cleanUp only writes a debug log.
 */
package app.auth3;

import com.elvalin.mothership.AuthPreferences;
import com.google.protobuf.t1_2;
import datastore.MigrationContext;
import datastore.PreferenceMigration;
import kotlin.Unit;
import logging.AppLogger;

public final class PreferenceMigrationImpl implements PreferenceMigration {
    public static final PreferenceMigrationImpl INSTANCE = new PreferenceMigrationImpl();

    @Override
    public final Unit cleanUp() {
        AppLogger.INSTANCE.debug("cleanUp:");
        return Unit.INSTANCE;
    }

    @Override
    public final Boolean shouldMigrate(Object obj) {
        AuthPreferences authPreferences = (AuthPreferences) obj;
        // Either condition is enough: a version 1 record that still has a public token is migrated
        // again, while version 1 with no public token is left alone.
        return authPreferences.getVersion() < 1 || authPreferences.hasPublicToken();
    }

    @Override
    public final Object migrate(Object obj, MigrationContext migrationContext) {
        AuthPreferences authPreferences = (AuthPreferences) obj;
        t1_2 toBuilder = AuthPreferences.newBuilder(authPreferences);
        AuthPreferences.AuthTokenPreferences publicToken = authPreferences.getPublicToken();
        // The public token is read from the untouched input before the builder's copy has that
        // field cleared, so the value moved is the original one.
        toBuilder.e();
        AuthPreferences.applyToken((AuthPreferences) toBuilder.b, publicToken);
        toBuilder.e();
        AuthPreferences.applyVersion((AuthPreferences) toBuilder.b, 1L);
        toBuilder.e();
        AuthPreferences.clearPublicTokenField((AuthPreferences) toBuilder.b);
        // The built record carries version 1, so it no longer meets the version test in
        // shouldMigrate.
        AuthPreferences migrated = (AuthPreferences) toBuilder.b();
        AppLogger.INSTANCE.info("migrate: version " + migrated.getVersion() + " - public token - " + migrated.hasPublicToken() + " - token - " + migrated.hasToken());
        return migrated;
    }
}
