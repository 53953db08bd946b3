package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class ActionSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagProductSerializer instance on every call and creates nothing.
        return AddToBagProductSerializer.INSTANCE;
    }
}
