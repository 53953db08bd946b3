/*
 * Holds a masterclass's title, URL, start time and duration, all nullable, as MasterclassResult's
 * data case.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class MasterclassData(
    val title: String?,
    val masterclassUrl: String?,
    val startDateTime: Long?,
    val duration: Int?
) : MasterclassResult() {
    override fun toString(): String =
        "Data(title=$title, masterclassUrl=$masterclassUrl, startDateTime=$startDateTime, duration=$duration)"
}
