/*
 * Returns DeepLinkLearnSerializer.INSTANCE as a KSerializer; the provider keeps no state.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderS {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkLearnSerializer.INSTANCE;
    }
}
