package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class StyleSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagEventSerializer instance on every call and creates nothing.
        return AddToBagEventSerializer.INSTANCE;
    }
}
