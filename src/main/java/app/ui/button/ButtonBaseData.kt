/*
 * Holds a button's text and click callback. equals, hashCode and toString are written out over
 * text, callback and description, and hashCode combines the three hashes with the factor 31.
 */
package app.ui.button

class ButtonBaseData(
    val text: String,
    val onButtonClicked: () -> Unit
) {

    val description: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonBaseData) return false

        if (text != other.text) return false
        // Lambdas usually compare by identity, so two separately created callbacks make otherwise
        // equal buttons unequal.
        if (onButtonClicked != other.onButtonClicked) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + onButtonClicked.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonBaseData(text=$text, onButtonClicked=$onButtonClicked, description=$description)"
    }


}
