/*
 * Returns the object held in AddToBagRegionsSerializer.INSTANCE, typed as a KSerializer, on every
 * call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagRegionsSerializer.INSTANCE;
    }
}
