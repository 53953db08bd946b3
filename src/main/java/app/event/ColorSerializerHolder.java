package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class ColorSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagRegionsDataSerializer instance on every call and creates
        // nothing.
        return AddToBagRegionsDataSerializer.INSTANCE;
    }
}
