/*
 * Returns the shared DeepLinkHomeCalendarSerializer.INSTANCE, typed as a KSerializer, without
 * building anything.
 */
package app.deeplink2;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerProviderG {
    @NotNull
    public final KSerializer serializer() {
        return DeepLinkHomeCalendarSerializer.INSTANCE;
    }
}
