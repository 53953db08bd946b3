/*
 * A no-argument callback that turns an option index into a result category. It passes that
 * category's fixed code and its upper-cased localized title to the screen state's onCategoryClick.
 */
package app.pelratec

class OptionLabelAction(
    val screenState: VallaTixScreenState,
    val optionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 3 choose eyes, lips, brows and cheeks in that order. Any other index,
        // including a negative one, falls through to ICONIC_LOOKS, so both 4 and -1 open iconic
        // looks.
        when (optionIndex) {
            0 -> {
                // The title is read from string resources and upper-cased without regard to
                // locale; only the fixed code matches a category across languages.
                screenState.onCategoryClick(
                    "EYES",
                    screenState.context.getString(R.string.eyes).uppercase(),
                )
            }

            1 -> {
                screenState.onCategoryClick(
                    "LIPS",
                    screenState.context.getString(R.string.lips).uppercase(),
                )
            }

            2 -> {
                screenState.onCategoryClick(
                    "BROWS",
                    screenState.context.getString(R.string.brows).uppercase(),
                )
            }

            3 -> {
                screenState.onCategoryClick(
                    "CHEEKS",
                    screenState.context.getString(R.string.cheeks).uppercase(),
                )
            }

            else -> {
                screenState.onCategoryClick(
                    "ICONIC_LOOKS",
                    screenState.context.getString(R.string.iconic_looks).uppercase(),
                )
            }
        }
    }
}
