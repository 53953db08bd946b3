/*
 * Companion helper whose serializer returns the VideoData serializer.
 */
package app.media.serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class GroupCompanion {

	@NotNull
	public final KSerializer serializer() {
		return com.elvalin.common.domain.VideoData.Companion.serializer();
	}
}
