/*
 * Returns the object held in AddToBagRegionsDataIdentifierSerializer.INSTANCE, typed as a
 * KSerializer, on every call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SizeSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagRegionsDataIdentifierSerializer.INSTANCE;
    }
}
