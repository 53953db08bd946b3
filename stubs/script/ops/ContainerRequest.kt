// Stand-in for Tag Manager's container resource request under the name the copied loaders
// (app.container.ContainerLoader, app.dispatch.TaskRunnable) give it (ModalMessageWrapper, the name of
// an unrelated in-app message class the decompiler gave the same obfuscated class): the container
// id (messageView), whether it is a preview load (animatingClose: preview resources are not cached),
// the preview's query, and buildKey, the key its saved copy is kept under.
package script.ops

class ModalMessageWrapper(
    @JvmField val messageView: Any?,
    @JvmField val animatingClose: Boolean = false,
    @JvmField val previewQuery: String? = null,
) {
    fun buildKey(): String = "resource_$messageView"

    companion object {
        /** The container server's URL for [request] (the preview query appended for a preview load). */
        @JvmStatic
        fun urlFor(request: ModalMessageWrapper): String {
            val url = "https://www.googletagmanager.com/mobile?id=${request.messageView}"
            return if (request.animatingClose && request.previewQuery != null) url + "&" + request.previewQuery else url
        }
    }
}
