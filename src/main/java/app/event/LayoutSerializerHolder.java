package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class LayoutSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagDataSerializer instance on every call and creates nothing.
        return AddToBagDataSerializer.INSTANCE;
    }
}
