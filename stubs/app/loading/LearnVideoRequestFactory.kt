// Stands in for androidx.emoji2's MetadataRepoLoaderCallback (told when the emoji font could not be loaded) under the name the emoji init code uses.
package app.loading

open class LearnVideoRequestFactory {
    open fun onFailed(throwable: Throwable?) {}
}
