/*
 * Three orientation constants. getEntries returns one entries object that is built once, at class
 * load, from values().
 */
package app.media.serialization;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum Orientation2 {
	VERTICAL,
	HORIZONTAL,
	UNKNOWN;

	private static final EnumEntries ENTRIES = com.bumptech.glide.e_2.M(values());

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}
}
