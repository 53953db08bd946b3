/*
 * Returns the object held in AddToBagProductSerializer.INSTANCE, typed as a KSerializer, on every
 * call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagProductSerializer.INSTANCE;
    }
}
