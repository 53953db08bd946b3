// Stands in for Jetpack Compose (androidx.compose.ui.draw.ClipKt) under its obfuscated name m4.p_2:
// l is Modifier.clip(shape). Nothing is drawn here, so clipping leaves the modifier as it is.
@file:Suppress("ClassName")

package m4

object p_2 {
    /** As kotlin-reflect's ReflectKotlinClass.create (app.bridge.TypedHolder): the class when it carries Kotlin metadata, else null. */
    @JvmStatic
    fun n(klass: Class<*>): Class<*>? = if (klass.isAnnotationPresent(Metadata::class.java)) klass else null

    @JvmStatic
    fun l(modifier: o0.p_2, shape: Any?): o0.p_2 = modifier
}
