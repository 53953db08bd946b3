/*
 * Returns the object held in AddToBagDataSerializer.INSTANCE, typed as a KSerializer, on every
 * call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LayoutSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagDataSerializer.INSTANCE;
    }
}
