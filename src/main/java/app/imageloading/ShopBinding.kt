package app.imageloading

import subtitles.DependencyKey

/**
 * The merged class AppServices creates with kind 2 as the decoder of "application/pgs" subtitles.
 * Only that constructor is used by the files in the build so far.
 */
class ShopBinding(@JvmField val kind: Int) : DependencyKey {
    /** The executor the user-profile save runs on (the Optimizely cache's). */
    @JvmField var executor: Any? = null
}
