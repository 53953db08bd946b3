/*
 * Hands back DeepLinkHomeContentSerializer.INSTANCE as a KSerializer, with no state or setup of
 * its own.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderJ {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkHomeContentSerializer.INSTANCE;
    }
}
