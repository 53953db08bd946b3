/*
 * Returns DeepLinkHomeTabSerializer.INSTANCE, typed as a KSerializer, from a provider with no
 * fields.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderN {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkHomeTabSerializer.INSTANCE;
    }
}
