/*
 * Returns the object held in AddToBagRegionsDataSerializer.INSTANCE, typed as a KSerializer, on
 * every call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ColorSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagRegionsDataSerializer.INSTANCE;
    }
}
