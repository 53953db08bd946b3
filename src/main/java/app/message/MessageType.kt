package app.message

import com.elvalin.magic.R

/**
 * The kinds of message a message box or status bar shows: the status number the layout attribute
 * stores, and the text colour, background and icon of each.
 */
enum class MessageType(val status: Int, val colorRes: Int, val background: Int, val src: Int) {
    INFO(0, R.color.ink, R.drawable.card, R.drawable.ic_help_image),
    SUCCESS(1, R.color.ink, R.drawable.card, R.drawable.ic_success),
    ERROR(2, R.color.red, R.drawable.card, R.drawable.ic_help_image);

    companion object {
        /** The type whose status is this number; an unknown number reads as INFO. */
        fun Int.resolve(): MessageType = entries.firstOrNull { it.status == this } ?: INFO
    }
}
