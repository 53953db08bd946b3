/*
 * Returns the shared AccountDetailsSerializer instance for serializing and deserializing this
 * type.
 */
package app.solrorex;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AccountDetailsSerializer.INSTANCE;
    }
}
