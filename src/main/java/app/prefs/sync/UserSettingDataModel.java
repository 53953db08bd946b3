/*
 * Serializable value holder for one boolean, with equality, hashing and text form based on that
 * field alone. The two-argument constructor takes a bit mask that reports which fields were
 * present in the serialized input.
 */
package app.prefs.sync;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserSettingDataModel {
    public static final @NotNull UserSettingDataModelCompanion Companion = new UserSettingDataModelCompanion();
    public final boolean modeInternalContent;

    public UserSettingDataModel(boolean modeInternalContent) {
        this.modeInternalContent = modeInternalContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSettingDataModel)) {
            return false;
        }
        UserSettingDataModel that = (UserSettingDataModel) obj;
        // Two models are equal exactly when their flags match; because the class is final, no
        // subclass can take part in the comparison.
        return this.modeInternalContent == that.modeInternalContent;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.modeInternalContent);
    }

    @NotNull
    @Override
    public String toString() {
        return "UserSettingDataModel(modeInternalContent=" + this.modeInternalContent + ")";
    }

    // Bit 0 of seen0 tells whether modeInternalContent was present in the serialized input.
    public UserSettingDataModel(int seen0, boolean modeInternalContent) {
        // Example: seen0 = 0 gives false whatever is passed, while seen0 = 1 or 3 keeps the
        // argument, since only bit 0 is tested.
        if ((seen0 & 1) == 0) {
            this.modeInternalContent = false;
        } else {
            this.modeInternalContent = modeInternalContent;
        }
    }
}
