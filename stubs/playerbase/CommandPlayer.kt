// Stands in for Media3's Player as the player-control code calls it for command checks
// (Player.isCommandAvailable; command 29 is COMMAND_SET_TRACK_SELECTION_PARAMETERS).
package playerbase

interface CommandPlayer {
    fun isCommandAvailable(command: Int): Boolean
}
