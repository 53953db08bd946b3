package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class FieldSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagRegionsSerializer instance on every call and creates nothing.
        return AddToBagRegionsSerializer.INSTANCE;
    }
}
