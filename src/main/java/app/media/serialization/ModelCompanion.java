package app.media.serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

/**
 * Companion helper whose serializer returns the ImageData serializer.
 */
public final class ModelCompanion {

	@NotNull
	public final KSerializer serializer() {
		return com.elvalin.common.domain.ImageData.Companion.serializer();
	}
}
