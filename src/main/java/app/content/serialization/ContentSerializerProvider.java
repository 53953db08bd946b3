/*
 * Hands out the KSerializer that ThemeData's companion supplies, for callers that need one through
 * an instance.
 */
package app.content.serialization;

import com.elvalin.common.domain.content.ThemeData;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return ThemeData.Companion.serializer();
    }
}
