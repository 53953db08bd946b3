package app.content.serialization;

import com.elvalin.common.domain.content.ContentSerializer;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

/**
 * Every call returns the same shared ContentSerializer instance.
 */
public final class ContentSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return ContentSerializer.INSTANCE;
    }
}
