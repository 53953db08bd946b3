/*
 * Returns the shared RedirectToSerializer instance for serializing and deserializing this type.
 */
package app.solrorex;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PayloadSerializer {
    @NotNull
    public final KSerializer serializer() {
        return RedirectToSerializer.INSTANCE;
    }
}
