/*
 * Supplies DeepLinkHomeVideoSerializer.INSTANCE as a KSerializer, building nothing per call.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderP {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkHomeVideoSerializer.INSTANCE;
    }
}
