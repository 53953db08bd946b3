/*
 * Captures every argument of one AsyncImage.render call so the composer can run render again with
 * them. invoke receives the composer and forwards the stored arguments unchanged, except that the
 * change-flag words are adjusted.
 */
package app.image

import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that renders the image content again with the same arguments.
 */
class ImageContentLambda(
    val model: Any?,
    val contentDescription: String?,
    val modifier: o0.p_2,
    val alignment: o0.d_2,
    val contentScale: L0.j,
    val alpha: Float,
    val colorFilter: v0.l_2?,
    val placeholder: AsyncImage?,
    val errorPlaceholder: AsyncImage?,
    val fallback: ImageFallback?,
    val onState: Function1<Any?, Any?>?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (b0.l_2, Int) -> Unit {
    /**
     * Makes exactly one render call and returns Unit. The fields are read-only, so each invocation
     * passes the same model, modifiers, placeholders and onState callback.
     */
    override fun invoke(composer: b0.l_2, changed: Int) {
        // Both variants render the same content.
        when (kind) {
            // changedFlags gets bit 1 set before going through b0.b_2.z. changedFlags1 goes
            // through b0.b_2.z as it is, and defaultFlags is passed raw. The changed argument that
            // invoke receives is not forwarded.
            0 -> AsyncImage.render(
                model,
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                placeholder,
                errorPlaceholder,
                fallback,
                onState,
                composer,
                b0.b_2.z(changedFlags or 1),
                b0.b_2.z(changedFlags1),
                defaultFlags,
            )

            else -> AsyncImage.render(
                model,
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                placeholder,
                errorPlaceholder,
                fallback,
                onState,
                composer,
                b0.b_2.z(changedFlags or 1),
                b0.b_2.z(changedFlags1),
                defaultFlags,
            )
        }
    }
}
