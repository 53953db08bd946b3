package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class SizeSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        // Returns the shared AddToBagRegionsDataIdentifierSerializer instance on every call and
        // creates nothing.
        return AddToBagRegionsDataIdentifierSerializer.INSTANCE;
    }
}
