/*
 * Supplies DeepLinkBasketSerializer.INSTANCE as a KSerializer; the provider itself has no fields.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderD {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkBasketSerializer.INSTANCE;
    }
}
