// Stands in for Media3's TrackSelectionParameters and its Builder (the members the player-control
// text/audio track menus use): per-type overrides, disabled track types and text preferences.
package trackparams

class TrackParameters(builder: TrackParametersBuilder) {
    /** Track types ([C.TRACK_TYPE_*] numbers) with an override, by type. */
    val overriddenTypes: Set<Int> = builder.overriddenTypes.toSet()
    val disabledTrackTypes: Set<Int> = builder.disabledTrackTypes.toSet()
    val ignoredTextSelectionFlags: Int = builder.ignoredTextSelectionFlags
    val preferredTextLanguages: List<String> = builder.preferredTextLanguages.toList()
    val preferredTextRoleFlags: Int = builder.preferredTextRoleFlags

    constructor() : this(TrackParametersBuilder())
}

class TrackParametersBuilder() {
    val overriddenTypes = mutableSetOf<Int>()
    val disabledTrackTypes = mutableSetOf<Int>()
    @JvmField var ignoredTextSelectionFlags: Int = 0
    var preferredTextLanguages: List<String> = emptyList()
    @JvmField var preferredTextRoleFlags: Int = 0

    /** A builder starting from [parameters]. */
    constructor(parameters: TrackParameters) : this() {
        overriddenTypes.addAll(parameters.overriddenTypes)
        disabledTrackTypes.addAll(parameters.disabledTrackTypes)
        ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags
        preferredTextLanguages = parameters.preferredTextLanguages
        preferredTextRoleFlags = parameters.preferredTextRoleFlags
    }

    /** Builder.clearOverridesOfType. */
    fun clearOverridesOfType(trackType: Int): TrackParametersBuilder {
        overriddenTypes.remove(trackType)
        return this
    }

    /** Builder.setTrackTypeDisabled(trackType, false). */
    fun enableTrackType(trackType: Int): TrackParametersBuilder {
        disabledTrackTypes.remove(trackType)
        return this
    }

    fun setPreferredTextLanguages(languages: Array<String>): TrackParametersBuilder {
        preferredTextLanguages = languages.toList()
        return this
    }
}
