/*
 * Returns the shared ProductItemSerializer instance for serializing and deserializing this type.
 */
package app.solrorex;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ProductItemSerializer.INSTANCE;
    }
}
