/*
 * Returns the object held in AddToBagEventSerializer.INSTANCE, typed as a KSerializer, on every
 * call.
 */
package app.event;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StyleSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AddToBagEventSerializer.INSTANCE;
    }
}
