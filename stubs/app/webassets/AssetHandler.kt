// Stands in for AndroidX WebKit's WebViewAssetLoader.PathHandler (the stream form) under the name the
// code uses.
package app.webassets

interface AssetHandler {
    fun handle(path: String): java.io.InputStream?
}
