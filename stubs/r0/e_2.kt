// Stands in for Jetpack Compose's DragAndDropNode (androidx.compose.ui.draganddrop) under the obfuscated name r0.e_2: s its size (width and height packed in a Long).
@file:Suppress("ClassName")

package r0

abstract class e_2 : o0.o_2() {
    @JvmField
    var s: Long = 0L
}
