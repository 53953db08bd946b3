/*
 * Returns DeepLinkAccountSerializer.INSTANCE as a KSerializer, creating nothing and holding no
 * state of its own.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderB {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkAccountSerializer.INSTANCE;
    }
}
