package app.imageloading

import subtitles.DependencyKey

/**
 * The merged class AppServices creates with kind 2 as the decoder of "application/pgs" subtitles.
 * Only that constructor is used by the files in the build so far.
 */
class ShopBinding(@JvmField val kind: Int) : DependencyKey {
    /** The executor the user-profile save runs on (the Optimizely cache's). */
    @JvmField var executor: Any? = null

    /** As Optimizely's DefaultUserProfileService: its user profile cache. */
    @JvmField var handler: ImageRequestHandler? = null

    /** Custom Tab colours (toolbar, secondary toolbar, navigation bar and its divider); null is unset. */
    @JvmField var toolbarColor: Int? = null
    @JvmField var secondaryToolbarColor: Int? = null
    @JvmField var navigationBarColor: Int? = null
    @JvmField var navigationBarDividerColor: Int? = null

    /** The colour-scheme form ContentIntents.openCustomTab builds (no merged kind: -1). */
    constructor(toolbarColor: Int?, secondaryToolbarColor: Int?, navigationBarColor: Int?, navigationBarDividerColor: Int?) : this(-1) {
        this.toolbarColor = toolbarColor
        this.secondaryToolbarColor = secondaryToolbarColor
        this.navigationBarColor = navigationBarColor
        this.navigationBarDividerColor = navigationBarDividerColor
    }
}
