/*
 * Exposes the serializer for UserSettingDataModel, returning the shared
 * UserSettingDataModelSerializer.INSTANCE on every call.
 */
package app.prefs.sync;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UserSettingDataModelCompanion {

    @NotNull
    public KSerializer<UserSettingDataModel> serializer() {
        return UserSettingDataModelSerializer.INSTANCE;
    }
}
